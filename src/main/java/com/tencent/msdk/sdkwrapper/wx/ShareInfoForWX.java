package com.tencent.msdk.sdkwrapper.wx;

/**
 * One WeChat share, as WXSdk.SendStructMessage reads it. media_type picks the payload: 1 image
 * (imagePath or imageData), 2 music, 3 game video, 4 web page, 5 app data, 6 mini program; scene
 * is an eWechatScene value.
 */
public class ShareInfoForWX {
	public int scene = 0;
	public int media_type = 0;
	public int share_from = eShareFrom.Share_From_Game.val();

	public String title = "";
	public String description = "";
	public String mediaTagName = "";
	public byte[] thumbData = null;
	public String messagExt = "";
	public String messageAction = "";
	public String url = "";
	public String extInfo = "";

	public String imagePath = "";
	public byte[] imageData = null;

	public String musicUrl = "";
	public String musicLowBandUrl = "";
	public String musicDataUrl = "";
	public String musicLowBandDataUrl = "";

	public String videoUrl = "";
	public String videoLowBandUrl = "";
	public String videoPath = "";

	public String webpageUrl = "";

	public String userName = "";
	public String path = "";
	public boolean withShareTicket = false;
}
