/*
 * Holds one QQ share request. Native code fills it through synNativeData, and
 * QQSdk.SendStructMessage reads its fields to build the SDK bundle chosen by media_type.
 */
package com.tencent.msdk.sdkwrapper.qq;

import java.util.ArrayList;

public class ShareInfoForQQ {
	/**
	 * Strings default to empty and the path list to an empty list, so SendStructMessage can call
	 * length() and size() on an object that was never synced.
	 */
	public int scene = 0;
	public int media_type = 0;
	public String title = "";
	public String description = "";
	public String url = "";
	public String musicUrl = "";
	public String musicDataUrl = "";
	public String image_Url = "";

	public String mediaTagName = "";
	public  String imgFilePath = "";

	public String summary = "";
	public ArrayList<String> imgFilePaths = new ArrayList<String>();
	public String videoPath = "";
	public String extraScene = "";
	public String messageExt = "";

	public ShareInfoForQQ(){
		scene = 0;
		media_type = 0;
	}
	/**
	 * Copies the arguments into the fields, so null strings replace the empty defaults. Image
	 * paths are appended to imgFilePaths rather than replacing it, so a second call adds to the
	 * first list.
	 */
	public void synNativeData(int info_scene, int info_media_type, String info_title, String info_description, String info_url, byte [] info_imageData,
			String info_musicUrl, String info_musicDataUrl, String info_image_Url, String info_mediaTagName, String info_imgFilePath,
			String info_summary, String [] info_imgFilePaths, String info_videoPath, String info_extraScene, String info_messageExt) {
		
		scene = info_scene;
		media_type = info_media_type;
		title = info_title;
		description = info_description;
		url = info_url;
		
		musicUrl = info_musicUrl;
		musicDataUrl = info_musicDataUrl;
		image_Url = info_image_Url;

		mediaTagName = info_mediaTagName;
		imgFilePath = info_imgFilePath;

		summary = info_summary;
		// info_imgFilePaths must be non-null because its length is read.
		for(int i = 0; i<info_imgFilePaths.length;i++){
			imgFilePaths.add(info_imgFilePaths[i]);
		}
		videoPath = info_videoPath;
		extraScene = info_extraScene;
		messageExt = info_messageExt;
	}
}
