/*
 * Holds the integer resource ids that WebViewActivity uses, grouped by resource type: layouts,
 * view ids, strings, styles, colours, dimensions, drawables and animations. Until init runs, every
 * field is 0. Each call to init overwrites every field with whatever getIdentifier finds at that
 * moment, so init has to come before any of these ids is used.
 */
package com.tencent.msdk.webview;

import android.content.Context;

/**
 * Resource ids used by WebViewActivity. The SDK ships no generated R class, so each id is looked
 * up by its resource name in the app's package when init runs; a missing resource stays 0.
 */
public class WebViewResID {
	/**
	 * Layout ids, type "layout"; each resource name is the field's name with an msdk_ prefix, e.g.
	 * msdk_sheet_dlg.
	 */
	public static int layout_thrdcall_window;
	public static int layout_sheet_dlg;
	public static int layout_dlg_gridview_item;

	/**
	 * View ids, type "id". The resource name does not always follow the field name: titleBar is
	 * msdk_title_bar and openByQQBrowser is msdk_open_by_qqbrowser.
	 */
	public static int playout;
	public static int webview;
	public static int titleBar;
	public static int webTitle;
	public static int return_app;
	public static int openByQQBrowser;
	public static int more;
	public static int toolbar;
	public static int back;
	public static int backUnclickable;
	public static int forward;
	public static int forwardUnclickable;
	public static int refresh;
	public static int stop;
	public static int land_openByQQBrowser;
	public static int land_more;
	public static int dlg_gridview;
	public static int dlg_btn_cancel;
	public static int itemImage;
	public static int itemText;

	/**
	 * String ids. The share strings use the same names as the share drawables below
	 * (msdk_share_to_wx and so on); this works because getIdentifier looks each name up within a
	 * single type.
	 */
	public static int str_upload_file_title;
	public static int str_shareToWx;
	public static int str_shareToWxFriend;
	public static int str_shareToQQ;
	public static int str_shareToQzone;
	public static int str_thrdcall_openbrowser;
	public static int str_thrdcall_recom_mtt_title;
	public static int str_thrdcall_recom_mtt_content;
	public static int str_thrdcall_confirm;
	public static int str_thrdcall_cancel;

	/**
	 * Style ids; these names keep their capital letters, e.g. msdk_SheetDialogTheme.
	 */
	public static int style_SheetDialogTheme;
	public static int style_SheetDialogAnimation;

	/**
	 * Colour ids, type "color"; each holds the id, not the colour value.
	 */
	public static int color_toolbar_visible;
	public static int color_toolbar_invisible;
	public static int color_transparent;

	/**
	 * Dimension ids; to get a size, each id must go through Resources, e.g. getDimensionPixelSize.
	 */
	public static int dimen_fling_limit_x;
	public static int dimen_fling_limit_y;
	public static int dimen_titlebar_height;

	/**
	 * Drawable ids for the share and open-in-browser icons.
	 */
	public static int drawable_share_to_wx;
	public static int drawable_share_to_wx_friend;
	public static int drawable_share_to_qq;
	public static int drawable_share_to_qzone;
	public static int drawable_open_by_otherbrowser;

	/**
	 * Animation resource ids, type "anim".
	 */
	public static int anim_toolbar_hide;
	public static int anim_toolbar_show;
	public static int anim_titlebar_hide;
	public static int anim_titlebar_show;

	/**
	 * ctx's package name chooses which package is searched for every lookup.
	 */
	public static void init(Context ctx) {
		layout_thrdcall_window = get(ctx, "msdk_thrdcall_window", "layout");
		layout_sheet_dlg = get(ctx, "msdk_sheet_dlg", "layout");
		layout_dlg_gridview_item = get(ctx, "msdk_dlg_gridview_item", "layout");

		playout = get(ctx, "msdk_playout", "id");
		webview = get(ctx, "msdk_webview", "id");
		titleBar = get(ctx, "msdk_title_bar", "id");
		webTitle = get(ctx, "msdk_web_title", "id");
		return_app = get(ctx, "msdk_return_app", "id");
		openByQQBrowser = get(ctx, "msdk_open_by_qqbrowser", "id");
		more = get(ctx, "msdk_more", "id");
		toolbar = get(ctx, "msdk_toolbar", "id");
		back = get(ctx, "msdk_back", "id");
		backUnclickable = get(ctx, "msdk_back_unclickable", "id");
		forward = get(ctx, "msdk_forward", "id");
		forwardUnclickable = get(ctx, "msdk_forward_unclickable", "id");
		refresh = get(ctx, "msdk_refresh", "id");
		stop = get(ctx, "msdk_stop", "id");
		land_openByQQBrowser = get(ctx, "msdk_land_open_by_qqbrowser", "id");
		land_more = get(ctx, "msdk_land_more", "id");
		dlg_gridview = get(ctx, "msdk_dlg_gridview", "id");
		dlg_btn_cancel = get(ctx, "msdk_dlg_btn_cancel", "id");
		itemImage = get(ctx, "msdk_item_image", "id");
		itemText = get(ctx, "msdk_item_text", "id");

		str_upload_file_title = get(ctx, "msdk_upload_file_title", "string");
		str_shareToWx = get(ctx, "msdk_share_to_wx", "string");
		str_shareToWxFriend = get(ctx, "msdk_share_to_wx_friend", "string");
		str_shareToQQ = get(ctx, "msdk_share_to_qq", "string");
		str_shareToQzone = get(ctx, "msdk_share_to_qzone", "string");
		str_thrdcall_openbrowser = get(ctx, "msdk_thrdcall_openbrowser", "string");
		str_thrdcall_recom_mtt_title = get(ctx, "msdk_thrdcall_recom_mtt_title", "string");
		str_thrdcall_recom_mtt_content = get(ctx, "msdk_thrdcall_recom_mtt_content", "string");
		str_thrdcall_confirm = get(ctx, "msdk_thrdcall_confirm", "string");
		str_thrdcall_cancel = get(ctx, "msdk_thrdcall_cancel", "string");

		style_SheetDialogTheme = get(ctx, "msdk_SheetDialogTheme", "style");
		style_SheetDialogAnimation = get(ctx, "msdk_SheetDialogAnimation", "style");

		color_toolbar_visible = get(ctx, "msdk_toolbar_visible", "color");
		color_toolbar_invisible = get(ctx, "msdk_toolbar_invisible", "color");
		color_transparent = get(ctx, "msdk_transparent", "color");

		dimen_fling_limit_x = get(ctx, "msdk_fling_limit_x", "dimen");
		dimen_fling_limit_y = get(ctx, "msdk_fling_limit_y", "dimen");
		dimen_titlebar_height = get(ctx, "msdk_titlebar_height", "dimen");

		drawable_share_to_wx = get(ctx, "msdk_share_to_wx", "drawable");
		drawable_share_to_wx_friend = get(ctx, "msdk_share_to_wx_friend", "drawable");
		drawable_share_to_qq = get(ctx, "msdk_share_to_qq", "drawable");
		drawable_share_to_qzone = get(ctx, "msdk_share_to_qzone", "drawable");
		drawable_open_by_otherbrowser = get(ctx, "msdk_open_by_otherbrowser", "drawable");

		anim_toolbar_hide = get(ctx, "msdk_toolbar_hide", "anim");
		anim_toolbar_show = get(ctx, "msdk_toolbar_show", "anim");
		anim_titlebar_hide = get(ctx, "msdk_titlebar_hide", "anim");
		anim_titlebar_show = get(ctx, "msdk_titlebar_show", "anim");
	}

	private static int get(Context ctx, String name, String type) {
		// For example, get(ctx, "msdk_webview", "id") asks for <package>:id/msdk_webview, and any
		// name with no resource of that type yields 0.
		return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
	}
}
