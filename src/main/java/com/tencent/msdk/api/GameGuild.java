package com.tencent.msdk.api;

/**
 * A game guild, passed to the V2 QQ group calls; read by the native core.
 */
public class GameGuild {
}
