package com.ralterel.wcgames;

public final class R {

		public static final class attr {
				/**  Used in a GoogleMap.
         @attr ref R.styleable#MapAttrs_mapType
 */
		public static final int mapType = 0x7f010000;
		/**  Used in a GoogleMap.
 @attr ref R.styleable#MapAttrs_cameraBearing
 */
		public static final int cameraBearing = 0x7f010001;
		/**  Used in a GoogleMap.
 @attr ref R.styleable#MapAttrs_cameraTargetLat
 */
		public static final int cameraTargetLat = 0x7f010002;
		/**  Used in a GoogleMap.
 @attr ref R.styleable#MapAttrs_cameraTargetLng
 */
		public static final int cameraTargetLng = 0x7f010003;
		/**  Used in a GoogleMap.
 @attr ref R.styleable#MapAttrs_cameraTilt
 */
		public static final int cameraTilt = 0x7f010004;
		/**  Used in a GoogleMap.
 @attr ref R.styleable#MapAttrs_cameraZoom
 */
		public static final int cameraZoom = 0x7f010005;
		/**  Used in a GoogleMap.
 @attr ref R.styleable#MapAttrs_uiCompass
 */
		public static final int uiCompass = 0x7f010006;
		/**  Used in a GoogleMap.
 @attr ref R.styleable#MapAttrs_uiRotateGestures
 */
		public static final int uiRotateGestures = 0x7f010007;
		/**  Used in a GoogleMap.
 @attr ref R.styleable#MapAttrs_uiScrollGestures
 */
		public static final int uiScrollGestures = 0x7f010008;
		/**  Used in a GoogleMap.
 @attr ref R.styleable#MapAttrs_uiTiltGestures
 */
		public static final int uiTiltGestures = 0x7f010009;
		/**  Used in a GoogleMap.
 @attr ref R.styleable#MapAttrs_uiZoomControls
 */
		public static final int uiZoomControls = 0x7f01000a;
		/**  Used in a GoogleMap.
 @attr ref R.styleable#MapAttrs_uiZoomGestures
 */
		public static final int uiZoomGestures = 0x7f01000b;
		/**  Used in a GoogleMap.
 @attr ref R.styleable#MapAttrs_useViewLifecycle
 */
		public static final int useViewLifecycle = 0x7f01000c;
		/**  Used in a GoogleMap.
 @attr ref R.styleable#MapAttrs_zOrderOnTop
 */
		public static final int zOrderOnTop = 0x7f01000d;
	}
	public static final class color {
		public static final int common_action_bar_splitter = 0x7f040009;
		public static final int common_signin_btn_dark_text_default = 0x7f040000;
		public static final int common_signin_btn_dark_text_disabled = 0x7f040002;
		public static final int common_signin_btn_dark_text_focused = 0x7f040003;
		public static final int common_signin_btn_dark_text_pressed = 0x7f040001;
		public static final int common_signin_btn_default_background = 0x7f040008;
		public static final int common_signin_btn_light_text_default = 0x7f040004;
		public static final int common_signin_btn_light_text_disabled = 0x7f040006;
		public static final int common_signin_btn_light_text_focused = 0x7f040007;
		public static final int common_signin_btn_light_text_pressed = 0x7f040005;
		public static final int common_signin_btn_text_dark = 0x7f04000a;
		public static final int common_signin_btn_text_light = 0x7f04000b;
	}
	public static final class drawable {
		public static final int common_signin_btn_icon_dark = 0x7f020000;
		public static final int common_signin_btn_icon_disabled_dark = 0x7f020001;
		public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020002;
		public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020003;
		public static final int common_signin_btn_icon_disabled_light = 0x7f020004;
		public static final int common_signin_btn_icon_focus_dark = 0x7f020005;
		public static final int common_signin_btn_icon_focus_light = 0x7f020006;
		public static final int common_signin_btn_icon_light = 0x7f020007;
		public static final int common_signin_btn_icon_normal_dark = 0x7f020008;
		public static final int common_signin_btn_icon_normal_light = 0x7f020009;
		public static final int common_signin_btn_icon_pressed_dark = 0x7f02000a;
		public static final int common_signin_btn_icon_pressed_light = 0x7f02000b;
		public static final int common_signin_btn_text_dark = 0x7f02000c;
		public static final int common_signin_btn_text_disabled_dark = 0x7f02000d;
		public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02000e;
		public static final int common_signin_btn_text_disabled_focus_light = 0x7f02000f;
		public static final int common_signin_btn_text_disabled_light = 0x7f020010;
		public static final int common_signin_btn_text_focus_dark = 0x7f020011;
		public static final int common_signin_btn_text_focus_light = 0x7f020012;
		public static final int common_signin_btn_text_light = 0x7f020013;
		public static final int common_signin_btn_text_normal_dark = 0x7f020014;
		public static final int common_signin_btn_text_normal_light = 0x7f020015;
		public static final int common_signin_btn_text_pressed_dark = 0x7f020016;
		public static final int common_signin_btn_text_pressed_light = 0x7f020017;
		public static final int ic_launcher = 0x7f020018;
	}
	public static final class id {
		public static final int hybrid = 0x7f050004;
		public static final int none = 0x7f050000;
		public static final int normal = 0x7f050001;
		public static final int satellite = 0x7f050002;
		public static final int terrain = 0x7f050003;
	}
	public static final class layout {
		public static final int main = 0x7f030000;
	}
	public static final class string {
		public static final int app_id = 0x7f060019;
		public static final int app_name = 0x7f06001a;
		public static final int auth_client_availability_notification_title = 0x7f06000f;
		public static final int auth_client_play_services_err_notification_msg = 0x7f060010;
		public static final int auth_client_requested_by_msg = 0x7f060011;
		public static final int common_google_play_services_enable_button = 0x7f060006;
		public static final int common_google_play_services_enable_text = 0x7f060005;
		public static final int common_google_play_services_enable_title = 0x7f060004;
		public static final int common_google_play_services_install_button = 0x7f060003;
		public static final int common_google_play_services_install_text_phone = 0x7f060001;
		public static final int common_google_play_services_install_text_tablet = 0x7f060002;
		public static final int common_google_play_services_install_title = 0x7f060000;
		public static final int common_google_play_services_unknown_issue = 0x7f060009;
		public static final int common_google_play_services_unsupported_text = 0x7f06000b;
		public static final int common_google_play_services_unsupported_title = 0x7f06000a;
		public static final int common_google_play_services_update_button = 0x7f06000c;
		public static final int common_google_play_services_update_text = 0x7f060008;
		public static final int common_google_play_services_update_title = 0x7f060007;
		public static final int common_signin_button_text = 0x7f06000d;
		public static final int common_signin_button_text_long = 0x7f06000e;
		public static final int gamehelper_app_misconfigured = 0x7f060016;
		public static final int gamehelper_license_failed = 0x7f060017;
		public static final int gamehelper_sign_in_failed = 0x7f060015;
		public static final int gamehelper_unknown_error = 0x7f060018;
		public static final int location_client_ulr_inactive_age_under_13 = 0x7f060012;
		public static final int location_client_ulr_inactive_age_unknown = 0x7f060013;
		public static final int location_client_ulr_inactive_unknown_restriction = 0x7f060014;
	}
	public static final class styleable {
		/** Attributes that can be used with a GoogleMap.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #MapAttrs_mapType com.ralterel.wcgames:mapType}</code></td><td> Used in a GoogleMap.
 </td></tr>
       <tr><td><code>{@link #MapAttrs_cameraBearing com.ralterel.wcgames:cameraBearing}</code></td><td> Used in a GoogleMap.
 </td></tr>
       <tr><td><code>{@link #MapAttrs_cameraTargetLat com.ralterel.wcgames:cameraTargetLat}</code></td><td> Used in a GoogleMap.
 </td></tr>
       <tr><td><code>{@link #MapAttrs_cameraTargetLng com.ralterel.wcgames:cameraTargetLng}</code></td><td> Used in a GoogleMap.
 </td></tr>
       <tr><td><code>{@link #MapAttrs_cameraTilt com.ralterel.wcgames:cameraTilt}</code></td><td> Used in a GoogleMap.
 </td></tr>
       <tr><td><code>{@link #MapAttrs_cameraZoom com.ralterel.wcgames:cameraZoom}</code></td><td> Used in a GoogleMap.
 </td></tr>
       <tr><td><code>{@link #MapAttrs_uiCompass com.ralterel.wcgames:uiCompass}</code></td><td> Used in a GoogleMap.
 </td></tr>
       <tr><td><code>{@link #MapAttrs_uiRotateGestures com.ralterel.wcgames:uiRotateGestures}</code></td><td> Used in a GoogleMap.
 </td></tr>
       <tr><td><code>{@link #MapAttrs_uiScrollGestures com.ralterel.wcgames:uiScrollGestures}</code></td><td> Used in a GoogleMap.
 </td></tr>
       <tr><td><code>{@link #MapAttrs_uiTiltGestures com.ralterel.wcgames:uiTiltGestures}</code></td><td> Used in a GoogleMap.
 </td></tr>
       <tr><td><code>{@link #MapAttrs_uiZoomControls com.ralterel.wcgames:uiZoomControls}</code></td><td> Used in a GoogleMap.
 </td></tr>
       <tr><td><code>{@link #MapAttrs_uiZoomGestures com.ralterel.wcgames:uiZoomGestures}</code></td><td> Used in a GoogleMap.
 </td></tr>
       <tr><td><code>{@link #MapAttrs_useViewLifecycle com.ralterel.wcgames:useViewLifecycle}</code></td><td> Used in a GoogleMap.
 </td></tr>
       <tr><td><code>{@link #MapAttrs_zOrderOnTop com.ralterel.wcgames:zOrderOnTop}</code></td><td> Used in a GoogleMap.
 </td></tr>
       </table>
       @see #MapAttrs_mapType
     * @see #MapAttrs_cameraBearing
     * @see #MapAttrs_cameraTargetLat
     * @see #MapAttrs_cameraTargetLng
     * @see #MapAttrs_cameraTilt
     * @see #MapAttrs_cameraZoom
     * @see #MapAttrs_uiCompass
     * @see #MapAttrs_uiRotateGestures
     * @see #MapAttrs_uiScrollGestures
     * @see #MapAttrs_uiTiltGestures
     * @see #MapAttrs_uiZoomControls
     * @see #MapAttrs_uiZoomGestures
     * @see #MapAttrs_useViewLifecycle
     * @see #MapAttrs_zOrderOnTop
  */
  public static final int[] MapAttrs = {
				0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
				0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
				0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
				0x7f01000c, 0x7f01000d
		};
		/**
		 * <p>This symbol is the offset where the {@link com.ralterel.wcgames.R.attr#mapType}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.ralterel.wcgames:mapType
		 */
		public static final int MapAttrs_mapType = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.ralterel.wcgames.R.attr#cameraBearing}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.ralterel.wcgames:cameraBearing
		 */
		public static final int MapAttrs_cameraBearing = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.ralterel.wcgames.R.attr#cameraTargetLat}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.ralterel.wcgames:cameraTargetLat
		 */
		public static final int MapAttrs_cameraTargetLat = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.ralterel.wcgames.R.attr#cameraTargetLng}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.ralterel.wcgames:cameraTargetLng
		 */
		public static final int MapAttrs_cameraTargetLng = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.ralterel.wcgames.R.attr#cameraTilt}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.ralterel.wcgames:cameraTilt
		 */
		public static final int MapAttrs_cameraTilt = 4;
		/**
		 * <p>This symbol is the offset where the {@link com.ralterel.wcgames.R.attr#cameraZoom}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.ralterel.wcgames:cameraZoom
		 */
		public static final int MapAttrs_cameraZoom = 5;
		/**
		 * <p>This symbol is the offset where the {@link com.ralterel.wcgames.R.attr#uiCompass}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.ralterel.wcgames:uiCompass
		 */
		public static final int MapAttrs_uiCompass = 6;
		/**
		 * <p>This symbol is the offset where the {@link com.ralterel.wcgames.R.attr#uiRotateGestures}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.ralterel.wcgames:uiRotateGestures
		 */
		public static final int MapAttrs_uiRotateGestures = 7;
		/**
		 * <p>This symbol is the offset where the {@link com.ralterel.wcgames.R.attr#uiScrollGestures}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.ralterel.wcgames:uiScrollGestures
		 */
		public static final int MapAttrs_uiScrollGestures = 8;
		/**
		 * <p>This symbol is the offset where the {@link com.ralterel.wcgames.R.attr#uiTiltGestures}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.ralterel.wcgames:uiTiltGestures
		 */
		public static final int MapAttrs_uiTiltGestures = 9;
		/**
		 * <p>This symbol is the offset where the {@link com.ralterel.wcgames.R.attr#uiZoomControls}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.ralterel.wcgames:uiZoomControls
		 */
		public static final int MapAttrs_uiZoomControls = 10;
		/**
		 * <p>This symbol is the offset where the {@link com.ralterel.wcgames.R.attr#uiZoomGestures}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.ralterel.wcgames:uiZoomGestures
		 */
		public static final int MapAttrs_uiZoomGestures = 11;
		/**
		 * <p>This symbol is the offset where the {@link com.ralterel.wcgames.R.attr#useViewLifecycle}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.ralterel.wcgames:useViewLifecycle
		 */
		public static final int MapAttrs_useViewLifecycle = 12;
		/**
		 * <p>This symbol is the offset where the {@link com.ralterel.wcgames.R.attr#zOrderOnTop}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.ralterel.wcgames:zOrderOnTop
		 */
		public static final int MapAttrs_zOrderOnTop = 13;
	}
}
