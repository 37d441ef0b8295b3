/*
 * A plain holder for a local notification's settings. Each field has a matching getter and setter
 * that pass the value through unchanged, with no checks. toString lists all twenty-two fields for
 * logging.
 */
package com.tencent.msdk.api;

/**
 * A local push notification, read from the native core's JSON by MSDKPushUtil and turned into the
 * push SDK's message by XingeSdk. -1 for a number and "" for a string mean unset: XingeSdk then
 * leaves the push SDK's default in place.
 */
public class LocalMessage {
	/**
	 * The seven int fields and builderId start at -1, so a real value of -1 cannot be told apart
	 * from unset.
	 */
	private int type = -1;
	private int action_type = -1;
	private int icon_type = -1;
	private int lights = -1;
	private int ring = -1;
	private int vibrate = -1;
	private int style_id = -1;
	/**
	 * A long, unlike the other numeric fields, but with the same -1 marker.
	 */
	private long builderId = -1;
	private String title = "";
	private String content = "";
	/**
	 * Day, hour and minute are kept as separate strings; nothing here checks their format.
	 */
	private String date = "";
	private String hour = "";
	private String min = "";
	private String intent = "";
	private String url = "";
	private String activity = "";
	private String custom_content = "";
	private String icon_res = "";
	private String packageDownloadUrl = "";
	private String packageName = "";
	private String ring_raw = "";
	private String small_icon = "";

	public int getType() {
		return type;
	}

	public void setType(int type) {
		// Setters store whatever they are given, with no range check; writing -1 marks a field
		// unset again.
		this.type = type;
	}

	public int getAction_type() {
		return action_type;
	}

	public void setAction_type(int action_type) {
		this.action_type = action_type;
	}

	public int getIcon_type() {
		return icon_type;
	}

	public void setIcon_type(int icon_type) {
		this.icon_type = icon_type;
	}

	public int getLights() {
		return lights;
	}

	public void setLights(int lights) {
		this.lights = lights;
	}

	public int getRing() {
		return ring;
	}

	public void setRing(int ring) {
		this.ring = ring;
	}

	public int getVibrate() {
		return vibrate;
	}

	public void setVibrate(int vibrate) {
		this.vibrate = vibrate;
	}

	public int getStyle_id() {
		return style_id;
	}

	public void setStyle_id(int style_id) {
		this.style_id = style_id;
	}

	public long getBuilderId() {
		return builderId;
	}

	public void setBuilderId(long builderId) {
		// Any long is accepted; only -1 reads as unset.
		this.builderId = builderId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		// A null title is stored as is; it then differs from the "" marker, and toString prints it
		// as null.
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getHour() {
		return hour;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public String getMin() {
		return min;
	}

	public void setMin(String min) {
		this.min = min;
	}

	public String getIntent() {
		return intent;
	}

	public void setIntent(String intent) {
		this.intent = intent;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public String getCustom_content() {
		return custom_content;
	}

	public void setCustom_content(String custom_content) {
		this.custom_content = custom_content;
	}

	public String getIcon_res() {
		return icon_res;
	}

	public void setIcon_res(String icon_res) {
		this.icon_res = icon_res;
	}

	public String getPackageDownloadUrl() {
		return packageDownloadUrl;
	}

	public void setPackageDownloadUrl(String packageDownloadUrl) {
		this.packageDownloadUrl = packageDownloadUrl;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getRing_raw() {
		return ring_raw;
	}

	public void setRing_raw(String ring_raw) {
		this.ring_raw = ring_raw;
	}

	public String getSmall_icon() {
		return small_icon;
	}

	public void setSmall_icon(String small_icon) {
		this.small_icon = small_icon;
	}

	@Override
	public String toString() {
		// Strings are printed unquoted, so an unset one shows nothing after its '='.
		return "LocalMessage{"
				+ "type=" + type
				+ ", action_type=" + action_type
				+ ", icon_type=" + icon_type
				+ ", lights=" + lights
				+ ", ring=" + ring
				+ ", vibrate=" + vibrate
				+ ", style_id=" + style_id
				+ ", builderId=" + builderId
				+ ", title=" + title
				+ ", content=" + content
				+ ", date=" + date
				+ ", hour=" + hour
				+ ", min=" + min
				+ ", intent=" + intent
				+ ", url=" + url
				+ ", activity=" + activity
				+ ", custom_content=" + custom_content
				+ ", icon_res=" + icon_res
				+ ", packageDownloadUrl=" + packageDownloadUrl
				+ ", packageName=" + packageName
				+ ", ring_raw=" + ring_raw
				+ ", small_icon=" + small_icon
				+ "}";
	}
}
