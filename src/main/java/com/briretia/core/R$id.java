/*
 * Defines a flat table of 1,082 named int fields, each holding one view identifier value, with no
 * methods and no logic to trace. Every value shares the upper sixteen bits 0x7f0a and differs only
 * in the low sixteen bits, which run from 0x0001 to 0x0a9c. Fields are declared in character-code
 * order of their names: digits first, then uppercase letters, then the underscore, then lowercase
 * letters. The values rise strictly in that same order, so no two fields share a value. The only
 * state is these static fields, and nothing here reads them back, so changing a number silently
 * changes what every reader of that field receives.
 */
package com.briretia.core;

/**
 * The class is final and has only static members, so it works purely as a namespace: there is no
 * instance state and no subclass can add to it. Because the fields are not compile-time constants,
 * the first read of any one of them triggers class initialization, which assigns all 1,082 values
 * from their literals at once.
 */
public final class R$id {
  /**
   * The fields are static but not final, so they are not constant expressions. A reader fetches
   * the current value at run time instead of having the literal copied into its own class, and
   * none of these fields can be used as a case label in a switch statement. As a worked number,
   * 0x7f0a0001 is 2,131,361,793 in decimal. The leading 0x7f keeps every value below 0x80000000,
   * so all of them are positive ints.
   */
  public static int BOTTOM_END = 0x7f0a0001;

  /**
   * BOTTOM_END sorts before BOTTOM_START because E (0x45) comes before S (0x53), and the values
   * follow the same order, 0x0001 then 0x0002 in the low half. A step of exactly one holds for
   * these two neighbours but is not a rule for the whole table.
   */
  public static int BOTTOM_START = 0x7f0a0002;

  /**
   * The four BaseQuickAdapter_ names fall after BOTTOM_ because the comparison is case-sensitive
   * by character code. The second letters O (0x4F) and a (0x61) decide it, so an all-uppercase
   * name comes before a mixed-case name with the same first letter.
   */
  public static int BaseQuickAdapter_databinding_support = 0x7f0a0003;

  public static int BaseQuickAdapter_dragging_support = 0x7f0a0004;

  public static int BaseQuickAdapter_swiping_support = 0x7f0a0005;

  public static int BaseQuickAdapter_viewholder_support = 0x7f0a0006;

  /**
   * The low half jumps from 0x0006 straight to 0x0009, skipping 0x0007 and 0x0008. An identifier
   * therefore can never be worked out as its predecessor plus one; each value has to be taken from
   * its own literal.
   */
  public static int FixedBehind = 0x7f0a0009;

  public static int FixedFront = 0x7f0a000a;

  public static int MatchLayout = 0x7f0a000c;

  /**
   * NO_DEBUG at 0x000d and SHOW_ALL at 0x000f leave 0x000e unused between them. The three SHOW_
   * names that follow take the unbroken run 0x000f, 0x0010 and 0x0011 because they sort next to
   * one another.
   */
  public static int NO_DEBUG = 0x7f0a000d;

  public static int SHOW_ALL = 0x7f0a000f;

  public static int SHOW_PATH = 0x7f0a0010;

  public static int SHOW_PROGRESS = 0x7f0a0011;

  /**
   * Scale and the lowercase scale further down are separate fields with separate values,
   * 0x7f0a0013 and 0x7f0a0700, because Java identifiers are case-sensitive. Using one in place of
   * the other still compiles but yields an unrelated number, and the same is true of every pair of
   * names that differ only in letter case.
   */
  public static int Scale = 0x7f0a0013;

  public static int TOP_END = 0x7f0a0014;

  public static int TOP_START = 0x7f0a0015;

  public static int Translate = 0x7f0a0016;

  /**
   * _ll_temp sits between Translate and above because the underscore (0x5F) sorts after every
   * uppercase letter and before every lowercase one. A leading underscore is a legal start for a
   * Java identifier, so the name is referenced exactly as written.
   */
  public static int _ll_temp = 0x7f0a0017;

  public static int above = 0x7f0a0019;

  public static int accelerate = 0x7f0a001a;

  public static int accessibility_action_clickable_span = 0x7f0a001b;

  /**
   * accessibility_custom_action_0 through _31 form a block of 32 consecutive values, 0x001c to
   * 0x003b. The block is ordered by string, not by number, so _10 through _19 come before _2.
   * Adding a suffix to the base does not give that suffix's field: 0x001c plus 2 is 0x001e, which
   * belongs to _10, not _2.
   */
  public static int accessibility_custom_action_0 = 0x7f0a001c;

  public static int accessibility_custom_action_1 = 0x7f0a001d;

  public static int accessibility_custom_action_10 = 0x7f0a001e;

  public static int accessibility_custom_action_11 = 0x7f0a001f;

  public static int accessibility_custom_action_12 = 0x7f0a0020;

  public static int accessibility_custom_action_13 = 0x7f0a0021;

  public static int accessibility_custom_action_14 = 0x7f0a0022;

  public static int accessibility_custom_action_15 = 0x7f0a0023;

  public static int accessibility_custom_action_16 = 0x7f0a0024;

  public static int accessibility_custom_action_17 = 0x7f0a0025;

  public static int accessibility_custom_action_18 = 0x7f0a0026;

  public static int accessibility_custom_action_19 = 0x7f0a0027;

  /**
   * _2 lands at 0x0028 because twelve names in the block sort before it: _0, _1 and the ten names
   * _10 to _19. 0x001c plus 12 is 0x0028.
   */
  public static int accessibility_custom_action_2 = 0x7f0a0028;

  public static int accessibility_custom_action_20 = 0x7f0a0029;

  public static int accessibility_custom_action_21 = 0x7f0a002a;

  public static int accessibility_custom_action_22 = 0x7f0a002b;

  public static int accessibility_custom_action_23 = 0x7f0a002c;

  public static int accessibility_custom_action_24 = 0x7f0a002d;

  public static int accessibility_custom_action_25 = 0x7f0a002e;

  public static int accessibility_custom_action_26 = 0x7f0a002f;

  public static int accessibility_custom_action_27 = 0x7f0a0030;

  public static int accessibility_custom_action_28 = 0x7f0a0031;

  public static int accessibility_custom_action_29 = 0x7f0a0032;

  /**
   * _3 at 0x0033 follows the same count. _0, _1, _10 to _19, _2 and _20 to _29 make 23 earlier
   * names, and 0x001c plus 23 gives 0x0033.
   */
  public static int accessibility_custom_action_3 = 0x7f0a0033;

  public static int accessibility_custom_action_30 = 0x7f0a0034;

  public static int accessibility_custom_action_31 = 0x7f0a0035;

  /**
   * _4 is 0x0036, three past _3, because _30 and _31 sort between them. From _4 on, the remaining
   * suffixes are single digits and run one apart up to _9 at 0x003b.
   */
  public static int accessibility_custom_action_4 = 0x7f0a0036;

  public static int accessibility_custom_action_5 = 0x7f0a0037;

  public static int accessibility_custom_action_6 = 0x7f0a0038;

  public static int accessibility_custom_action_7 = 0x7f0a0039;

  public static int accessibility_custom_action_8 = 0x7f0a003a;

  public static int accessibility_custom_action_9 = 0x7f0a003b;

  /**
   * After the accessibility block ends at 0x003b, the low half resumes at 0x003e, leaving 0x003c
   * and 0x003d unused. The edit_text and text_input_layout variants of a shared stem sit side by
   * side with values one apart, since e sorts before t. The same pairing recurs below for bsb_,
   * cvc_, email_, expiry_date_, name_ and postal_code_.
   */
  public static int account_number_edit_text = 0x7f0a003e;

  public static int account_number_text_input_layout = 0x7f0a003f;

  public static int action = 0x7f0a0041;

  /**
   * action0 comes right after action because a name that is a prefix of another always sorts
   * first. The digit 0 (0x30) also sorts before the uppercase B of actionButton1 (0x42).
   */
  public static int action0 = 0x7f0a0042;

  public static int actionButton1 = 0x7f0a0044;

  public static int actionButton2 = 0x7f0a0045;

  public static int actionDown = 0x7f0a0046;

  public static int actionDownUp = 0x7f0a0047;

  /**
   * actionUp at 0x004a follows actionDownUp at 0x0047, with 0x0048 and 0x0049 unused. All the
   * camelCase action names come before action_bar because U (0x55) sorts before the underscore
   * (0x5F).
   */
  public static int actionUp = 0x7f0a004a;

  public static int action_bar = 0x7f0a004b;

  public static int action_bar_activity_content = 0x7f0a004c;

  public static int action_bar_container = 0x7f0a004d;

  public static int action_bar_root = 0x7f0a004e;

  public static int action_bar_spinner = 0x7f0a004f;

  public static int action_bar_subtitle = 0x7f0a0050;

  public static int action_bar_title = 0x7f0a0051;

  public static int action_close = 0x7f0a0052;

  public static int action_container = 0x7f0a0053;

  public static int action_context_bar = 0x7f0a0055;

  public static int action_divider = 0x7f0a0056;

  public static int action_image = 0x7f0a0058;

  public static int action_menu_divider = 0x7f0a0059;

  public static int action_menu_presenter = 0x7f0a005a;

  public static int action_mode_bar = 0x7f0a005b;

  public static int action_mode_bar_stub = 0x7f0a005c;

  public static int action_mode_close_button = 0x7f0a005d;

  public static int action_save = 0x7f0a005e;

  public static int action_share = 0x7f0a005f;

  public static int action_text = 0x7f0a0060;

  /**
   * actions at 0x0061 comes after action_text at 0x0060 even though it looks like the shorter
   * stem. The seventh characters are s and the underscore, and s (0x73) is greater than the
   * underscore (0x5F).
   */
  public static int actions = 0x7f0a0061;

  public static int activity_chooser_view_content = 0x7f0a0062;

  /**
   * activity_request and its fourteen suffixed variants take the 15 consecutive values 0x0063 to
   * 0x0071. The bare stem sorts first, so it holds the lowest value of the run.
   */
  public static int activity_request = 0x7f0a0063;

  public static int activity_request_appbar = 0x7f0a0064;

  public static int activity_request_compat_toolbar_shadow = 0x7f0a0065;

  public static int activity_request_conversation = 0x7f0a0066;

  public static int activity_request_conversation_disabled = 0x7f0a0067;

  public static int activity_request_loading = 0x7f0a0068;

  public static int activity_request_message_composer = 0x7f0a0069;

  public static int activity_request_progressbar = 0x7f0a006a;

  public static int activity_request_recycler_view = 0x7f0a006b;

  public static int activity_request_root = 0x7f0a006c;

  public static int activity_request_toolbar = 0x7f0a006d;

  public static int activity_request_toolbar_avatar_holder = 0x7f0a006e;

  public static int activity_request_toolbar_container = 0x7f0a006f;

  public static int activity_request_toolbar_custom_sub_title = 0x7f0a0070;

  public static int activity_request_toolbar_custom_title = 0x7f0a0071;

  /**
   * add at 0x0072 directly follows activity_request_toolbar_custom_title at 0x0071 and precedes
   * add_payment_method_card at 0x0073, with the bare stem ahead of its extension.
   */
  public static int add = 0x7f0a0072;

  public static int add_payment_method_card = 0x7f0a0073;

  public static int adjust_height = 0x7f0a0076;

  public static int adjust_width = 0x7f0a0077;

  public static int alertTitle = 0x7f0a007a;

  public static int aligned = 0x7f0a007b;

  public static int all = 0x7f0a007c;

  public static int allStates = 0x7f0a007d;

  /**
   * The low half leaps from 0x007d, for allStates, to 0x008d here, leaving a run of 15 unused
   * values from 0x007e to 0x008c.
   */
  public static int androidx_window_activity_scope = 0x7f0a008d;

  public static int animateToEnd = 0x7f0a008e;

  public static int animateToStart = 0x7f0a008f;

  public static int antiClockwise = 0x7f0a0091;

  public static int anticipate = 0x7f0a0092;

  public static int appInfo = 0x7f0a0095;

  public static int appName = 0x7f0a0096;

  public static int appbar_help_center = 0x7f0a0098;

  public static int appbar_messaging = 0x7f0a0099;

  public static int appbar_request_list = 0x7f0a009a;

  public static int appbar_view_article = 0x7f0a009b;

  public static int arc = 0x7f0a009d;

  /**
   * arc at 0x009d and arrowLeft at 0x009f skip 0x009e. This is another place where neighbouring
   * names are not one apart.
   */
  public static int arrowLeft = 0x7f0a009f;

  public static int arrowRight = 0x7f0a00a0;

  public static int article_attachment_row_filename_text = 0x7f0a00a1;

  public static int article_attachment_row_filesize_text = 0x7f0a00a2;

  public static int article_title = 0x7f0a00a3;

  public static int article_voting_container = 0x7f0a00a4;

  public static int asConfigured = 0x7f0a00a5;

  public static int async = 0x7f0a00a6;

  public static int atome_toast_container_key = 0x7f0a00ab;

  public static int attachPopupContainer = 0x7f0a00ac;

  public static int attachments_indicator_bottom_border = 0x7f0a00ad;

  public static int attachments_indicator_counter = 0x7f0a00ae;

  public static int attachments_indicator_icon = 0x7f0a00af;

  public static int auto = 0x7f0a00b0;

  public static int autoComplete = 0x7f0a00b1;

  public static int autoCompleteToEnd = 0x7f0a00b2;

  public static int autoCompleteToStart = 0x7f0a00b3;

  public static int automatic = 0x7f0a00b5;

  public static int axisRelative = 0x7f0a00bb;

  public static int bank_list = 0x7f0a00bf;

  /**
   * banner_data_key and banner_pos_key are adjacent at 0x00c2 and 0x00c3, because d sorts before p
   * after the shared banner_ stem.
   */
  public static int banner_data_key = 0x7f0a00c2;

  public static int banner_pos_key = 0x7f0a00c3;

  public static int barrier = 0x7f0a00c9;

  public static int baseline = 0x7f0a00cc;

  public static int below = 0x7f0a00d4;

  public static int bestChoice = 0x7f0a00d5;

  /**
   * billing_address_widget at 0x00ef follows bestChoice at 0x00d5, a difference of 26. That leaves
   * 25 values between them that belong to no field here.
   */
  public static int billing_address_widget = 0x7f0a00ef;

  public static int blocking = 0x7f0a00fb;

  public static int borderless = 0x7f0a0100;

  public static int bottom = 0x7f0a0101;

  public static int bottomPopupContainer = 0x7f0a0103;

  public static int bottom_line = 0x7f0a0105;

  public static int bottom_to_top = 0x7f0a0106;

  public static int bounce = 0x7f0a0107;

  public static int box_count = 0x7f0a010b;

  public static int brand_check = 0x7f0a010c;

  public static int brand_icon = 0x7f0a010d;

  public static int brand_text = 0x7f0a010f;

  public static int browser_actions_header_text = 0x7f0a0110;

  public static int browser_actions_menu_item_icon = 0x7f0a0111;

  public static int browser_actions_menu_item_text = 0x7f0a0112;

  public static int browser_actions_menu_items = 0x7f0a0113;

  public static int browser_actions_menu_view = 0x7f0a0114;

  public static int brv_empty = 0x7f0a0115;

  public static int bsb_edit_text = 0x7f0a0116;

  public static int bsb_text_input_layout = 0x7f0a0117;

  public static int bt_cancel = 0x7f0a011c;

  public static int bt_confirm = 0x7f0a011d;

  public static int bt_retry = 0x7f0a0123;

  /**
   * bubbleContainer at 0x0145 is 34 past bt_retry at 0x0123, which is itself six past bt_confirm
   * at 0x011d. Gaps of very different sizes occur throughout the table.
   */
  public static int bubbleContainer = 0x7f0a0145;

  public static int button = 0x7f0a0146;

  public static int buttonPanel = 0x7f0a0149;

  public static int caction = 0x7f0a0152;

  public static int callMeasure = 0x7f0a0153;

  public static int calligraphy_tag_id = 0x7f0a0154;

  public static int cancel_action = 0x7f0a015a;

  public static int cancel_button = 0x7f0a015b;

  public static int card = 0x7f0a015e;

  /**
   * card11 through card55 use two-digit suffixes in which the second digit runs from 1 up to the
   * first. That gives one, two, three, four and five entries, so 1+2+3+4+5 = 15 fields. They take
   * the 15 consecutive values 0x015f to 0x016d, starting one after the bare card at 0x015e.
   */
  public static int card11 = 0x7f0a015f;

  public static int card21 = 0x7f0a0160;

  public static int card22 = 0x7f0a0161;

  public static int card31 = 0x7f0a0162;

  public static int card32 = 0x7f0a0163;

  public static int card33 = 0x7f0a0164;

  public static int card41 = 0x7f0a0165;

  public static int card42 = 0x7f0a0166;

  public static int card43 = 0x7f0a0167;

  public static int card44 = 0x7f0a0168;

  public static int card51 = 0x7f0a0169;

  public static int card52 = 0x7f0a016a;

  public static int card53 = 0x7f0a016b;

  public static int card54 = 0x7f0a016c;

  public static int card55 = 0x7f0a016d;

  /**
   * card_brand_view at 0x016e follows card55 because the underscore (0x5F) sorts after the digit 5
   * (0x35).
   */
  public static int card_brand_view = 0x7f0a016e;

  public static int card_loading = 0x7f0a0171;

  public static int card_multiline_widget = 0x7f0a0172;

  public static int card_multiline_widget_container = 0x7f0a0173;

  /**
   * card_number_edit_text, card_number_input_container and card_number_text_input_layout hold
   * 0x0176, 0x0177 and 0x0178. Their order is set by the first letters that differ: e, i and t.
   */
  public static int card_number_edit_text = 0x7f0a0176;

  public static int card_number_input_container = 0x7f0a0177;

  public static int card_number_text_input_layout = 0x7f0a0178;

  public static int carryVelocity = 0x7f0a017d;

  public static int category_title = 0x7f0a0187;

  public static int cdivider_line = 0x7f0a0189;

  public static int center = 0x7f0a018a;

  public static int centerCrop = 0x7f0a018b;

  public static int centerCropImage = 0x7f0a018c;

  public static int centerInside = 0x7f0a018d;

  public static int centerInsideImage = 0x7f0a018e;

  public static int centerPopupContainer = 0x7f0a018f;

  public static int chain = 0x7f0a0192;

  public static int chain2 = 0x7f0a0193;

  public static int check_icon = 0x7f0a0197;

  public static int check_view = 0x7f0a0199;

  public static int checkbox = 0x7f0a019a;

  public static int checked = 0x7f0a019b;

  public static int chevron = 0x7f0a019c;

  public static int chronometer = 0x7f0a019e;

  public static int chronometerLayout = 0x7f0a019f;

  public static int circle_center = 0x7f0a01a0;

  public static int clTitleSection = 0x7f0a01a7;

  public static int cl_popup = 0x7f0a01c7;

  public static int clear_text = 0x7f0a01d9;

  public static int clockwise = 0x7f0a01dc;

  /**
   * close, closeButton and close_button are three distinct fields at 0x01dd, 0x01de and 0x01df,
   * differing only in casing and the underscore. The exact spelling used in a reference decides
   * which value is read.
   */
  public static int close = 0x7f0a01dd;

  public static int closeButton = 0x7f0a01de;

  public static int close_button = 0x7f0a01df;

  public static int closest = 0x7f0a01e0;

  public static int collapsedRootView = 0x7f0a01eb;

  public static int column = 0x7f0a01ec;

  public static int column_reverse = 0x7f0a01ed;

  public static int com_facebook_device_auth_instructions = 0x7f0a01ee;

  public static int com_facebook_fragment_container = 0x7f0a01ef;

  public static int com_facebook_login_fragment_progress_bar = 0x7f0a01f0;

  public static int com_facebook_smart_instructions_0 = 0x7f0a01f1;

  public static int com_facebook_smart_instructions_or = 0x7f0a01f2;

  public static int common_text_input_edt = 0x7f0a01f3;

  public static int common_text_input_layout = 0x7f0a01f4;

  public static int compress = 0x7f0a01f6;

  public static int confirm_button = 0x7f0a01f8;

  public static int confirmation_code = 0x7f0a01fb;

  public static int confirmed_icon = 0x7f0a01fc;

  public static int confirming_icon = 0x7f0a01fd;

  public static int consent_content = 0x7f0a01fe;

  public static int constraint = 0x7f0a01ff;

  public static int constraintLayout = 0x7f0a0200;

  public static int contact_us_button = 0x7f0a0205;

  public static int container = 0x7f0a0206;

  public static int content = 0x7f0a0207;

  public static int contentHolder = 0x7f0a0209;

  public static int contentPanel = 0x7f0a020a;

  public static int content_container = 0x7f0a020b;

  public static int contiguous = 0x7f0a020d;

  public static int continuousVelocity = 0x7f0a020e;

  public static int coordinator = 0x7f0a0210;

  public static int cos = 0x7f0a0211;

  public static int counterclockwise = 0x7f0a0214;

  public static int country_autocomplete_aaw = 0x7f0a0215;

  public static int country_layout = 0x7f0a0216;

  public static int country_postal_divider = 0x7f0a0217;

  public static int cradle = 0x7f0a0218;

  public static int ctextAction = 0x7f0a021a;

  public static int ctitle = 0x7f0a021b;

  public static int ctoolbar = 0x7f0a021f;

  public static int currentState = 0x7f0a0220;

  public static int custom = 0x7f0a0225;

  public static int customPanel = 0x7f0a0226;

  public static int customProgressBar = 0x7f0a0227;

  public static int cut = 0x7f0a0228;

  public static int cvc_edit_text = 0x7f0a0231;

  public static int cvc_text_input_layout = 0x7f0a0232;

  public static int dark = 0x7f0a0242;

  public static int dataBinding = 0x7f0a0245;

  public static int date_picker_actions = 0x7f0a0247;

  public static int day = 0x7f0a0249;

  public static int debuggerRoot = 0x7f0a024b;

  public static int decelerate = 0x7f0a024c;

  public static int decelerateAndComplete = 0x7f0a024d;

  public static int decor_content_parent = 0x7f0a024e;

  public static int defaultStrategy = 0x7f0a024f;

  public static int default_activity_button = 0x7f0a0250;

  public static int deltaRelative = 0x7f0a0252;

  public static int description = 0x7f0a0255;

  public static int design_bottom_sheet = 0x7f0a0256;

  public static int design_menu_item_action_area = 0x7f0a0257;

  public static int design_menu_item_action_area_stub = 0x7f0a0258;

  public static int design_menu_item_text = 0x7f0a0259;

  public static int design_navigation_view = 0x7f0a025a;

  public static int details = 0x7f0a025c;

  public static int deviceIdTextView = 0x7f0a025d;

  public static int dialog_button = 0x7f0a025e;

  public static int disabled = 0x7f0a0267;

  public static int disjoint = 0x7f0a0269;

  public static int downvote_button = 0x7f0a026f;

  public static int downvote_button_frame = 0x7f0a0270;

  /**
   * The drag names run from 0x0271 to 0x0279 in alphabetical order of their suffix, with 0x0275
   * skipped between dragEnd and dragLeft.
   */
  public static int dragAnticlockwise = 0x7f0a0271;

  public static int dragClockwise = 0x7f0a0272;

  public static int dragDown = 0x7f0a0273;

  public static int dragEnd = 0x7f0a0274;

  public static int dragLeft = 0x7f0a0276;

  public static int dragRight = 0x7f0a0277;

  public static int dragStart = 0x7f0a0278;

  public static int dragUp = 0x7f0a0279;

  public static int drawerContentContainer = 0x7f0a027a;

  public static int drawerLayout = 0x7f0a027b;

  public static int dropDown = 0x7f0a027c;

  public static int dropdown_menu = 0x7f0a027d;

  public static int easeIn = 0x7f0a0280;

  public static int easeInOut = 0x7f0a0281;

  public static int easeOut = 0x7f0a0282;

  public static int east = 0x7f0a0283;

  public static int edge = 0x7f0a0285;

  public static int edit = 0x7f0a0286;

  public static int edit_query = 0x7f0a0287;

  public static int edit_text_id = 0x7f0a0288;

  public static int elastic = 0x7f0a0289;

  public static int email_edit_text = 0x7f0a028b;

  public static int email_text_input_layout = 0x7f0a028c;

  public static int embed = 0x7f0a028d;

  /**
   * emptyAnim, emptyImage and emptyText take 0x028e to 0x0290 and sort before empty_layout at
   * 0x0293, which leaves 0x0291 and 0x0292 unused.
   */
  public static int emptyAnim = 0x7f0a028e;

  public static int emptyImage = 0x7f0a028f;

  public static int emptyText = 0x7f0a0290;

  public static int empty_layout = 0x7f0a0293;

  public static int enable_service_text = 0x7f0a0294;

  public static int enabled = 0x7f0a0295;

  public static int end = 0x7f0a0296;

  public static int endTimeTextView = 0x7f0a0298;

  public static int endToStart = 0x7f0a0299;

  public static int end_padder = 0x7f0a029a;

  public static int environmentTextView = 0x7f0a029d;

  public static int errorMessageTextView = 0x7f0a029e;

  public static int error_layout = 0x7f0a02a1;

  public static int errors = 0x7f0a02a3;

  public static int escape = 0x7f0a02a4;

  /**
   * The et_ fields are sorted on the full name, so the _aaw-suffixed ones are interleaved with the
   * others rather than grouped. For example, et_address_line_two_aaw at 0x02b6 is followed by
   * et_card_number at 0x02b7 and then et_city_aaw at 0x02b8.
   */
  public static int et_address_line_one_aaw = 0x7f0a02b5;

  public static int et_address_line_two_aaw = 0x7f0a02b6;

  public static int et_card_number = 0x7f0a02b7;

  public static int et_city_aaw = 0x7f0a02b8;

  public static int et_cvc = 0x7f0a02b9;

  public static int et_expiry = 0x7f0a02ba;

  public static int et_input = 0x7f0a02bb;

  public static int et_name_aaw = 0x7f0a02bc;

  public static int et_phone_number_aaw = 0x7f0a02bd;

  /**
   * et_postal_code and et_postal_code_aaw are separate values, 0x02be and 0x02bf. The next field,
   * et_state_aaw, skips 0x02c0.
   */
  public static int et_postal_code = 0x7f0a02be;

  public static int et_postal_code_aaw = 0x7f0a02bf;

  public static int et_state_aaw = 0x7f0a02c1;

  public static int expand_activities_button = 0x7f0a02c3;

  public static int expandedRootView = 0x7f0a02c8;

  public static int expanded_menu = 0x7f0a02c9;

  public static int expiry_date_edit_text = 0x7f0a02ca;

  public static int expiry_date_text_input_layout = 0x7f0a02cb;

  public static int extendButtonView = 0x7f0a02cd;

  public static int fade = 0x7f0a02d0;

  public static int fill = 0x7f0a02d7;

  public static int filled = 0x7f0a02dc;

  public static int fitCenter = 0x7f0a02e1;

  public static int fitEnd = 0x7f0a02e2;

  public static int fitStart = 0x7f0a02e3;

  public static int fitXY = 0x7f0a02e5;

  public static int fixed = 0x7f0a02e6;

  public static int fl_bottom_container = 0x7f0a02ef;

  public static int fl_error = 0x7f0a02f3;

  public static int flex_end = 0x7f0a0304;

  public static int flex_start = 0x7f0a0305;

  public static int flip = 0x7f0a0306;

  public static int floating = 0x7f0a0307;

  public static int fm_error = 0x7f0a030c;

  public static int forever = 0x7f0a0310;

  /**
   * fragment_container at 0x0313 and fragment_container_view_tag at 0x0314 differ only by a
   * suffix. The shorter name has the lower value, since a prefix always sorts first.
   */
  public static int fragment_container = 0x7f0a0313;

  public static int fragment_container_view_tag = 0x7f0a0314;

  public static int fragment_help_menu_contact = 0x7f0a0315;

  public static int fragment_help_menu_search = 0x7f0a0316;

  public static int frost = 0x7f0a031d;

  public static int fullPopupContainer = 0x7f0a031e;

  public static int fullscreen_header = 0x7f0a0321;

  public static int ghost_view = 0x7f0a0324;

  public static int ghost_view_holder = 0x7f0a0325;

  public static int glide_custom_view_target_tag = 0x7f0a0326;

  public static int gone = 0x7f0a0328;

  public static int google_pay_button_layout = 0x7f0a032a;

  public static int google_pay_payment_button = 0x7f0a032b;

  public static int google_pay_primary_button = 0x7f0a032c;

  public static int gradientView = 0x7f0a0330;

  public static int group_divider = 0x7f0a033a;

  public static int guideline = 0x7f0a0343;

  public static int hardware = 0x7f0a034a;

  public static int headerText = 0x7f0a034c;

  public static int headerView = 0x7f0a034d;

  public static int header_title = 0x7f0a034e;

  public static int help_center_article_list = 0x7f0a034f;

  public static int help_section_action_button = 0x7f0a0350;

  public static int help_section_loading_progress = 0x7f0a0351;

  public static int hide_ime_id = 0x7f0a0353;

  public static int home = 0x7f0a035a;

  public static int honorRequest = 0x7f0a035f;

  public static int horizontal = 0x7f0a0360;

  /**
   * horizontalCenterCropImage and its 15 numbered variants occupy the 16 consecutive values 0x0361
   * to 0x0370. They use the same 11, 21, 22 through 55 suffix pattern as the card fields. The
   * suffix digits are part of the name only and cannot be turned into an offset.
   */
  public static int horizontalCenterCropImage = 0x7f0a0361;

  public static int horizontalCenterCropImage11 = 0x7f0a0362;

  public static int horizontalCenterCropImage21 = 0x7f0a0363;

  public static int horizontalCenterCropImage22 = 0x7f0a0364;

  public static int horizontalCenterCropImage31 = 0x7f0a0365;

  public static int horizontalCenterCropImage32 = 0x7f0a0366;

  public static int horizontalCenterCropImage33 = 0x7f0a0367;

  public static int horizontalCenterCropImage41 = 0x7f0a0368;

  public static int horizontalCenterCropImage42 = 0x7f0a0369;

  public static int horizontalCenterCropImage43 = 0x7f0a036a;

  public static int horizontalCenterCropImage44 = 0x7f0a036b;

  public static int horizontalCenterCropImage51 = 0x7f0a036c;

  public static int horizontalCenterCropImage52 = 0x7f0a036d;

  public static int horizontalCenterCropImage53 = 0x7f0a036e;

  public static int horizontalCenterCropImage54 = 0x7f0a036f;

  public static int horizontalCenterCropImage55 = 0x7f0a0370;

  /**
   * horizontalFitCenterImage and its variants repeat the pattern one slot further on, from 0x0371
   * to 0x0380. The two families interlock with no gap: CenterCropImage55 at 0x0370 is followed
   * directly by FitCenterImage at 0x0371.
   */
  public static int horizontalFitCenterImage = 0x7f0a0371;

  public static int horizontalFitCenterImage11 = 0x7f0a0372;

  public static int horizontalFitCenterImage21 = 0x7f0a0373;

  public static int horizontalFitCenterImage22 = 0x7f0a0374;

  public static int horizontalFitCenterImage31 = 0x7f0a0375;

  public static int horizontalFitCenterImage32 = 0x7f0a0376;

  public static int horizontalFitCenterImage33 = 0x7f0a0377;

  public static int horizontalFitCenterImage41 = 0x7f0a0378;

  public static int horizontalFitCenterImage42 = 0x7f0a0379;

  public static int horizontalFitCenterImage43 = 0x7f0a037a;

  public static int horizontalFitCenterImage44 = 0x7f0a037b;

  public static int horizontalFitCenterImage51 = 0x7f0a037c;

  public static int horizontalFitCenterImage52 = 0x7f0a037d;

  public static int horizontalFitCenterImage53 = 0x7f0a037e;

  public static int horizontalFitCenterImage54 = 0x7f0a037f;

  public static int horizontalFitCenterImage55 = 0x7f0a0380;

  /**
   * horizontal_only at 0x0381 follows the whole camelCase horizontal family because the underscore
   * sorts after every uppercase letter.
   */
  public static int horizontal_only = 0x7f0a0381;

  public static int hour = 0x7f0a0382;

  public static int hybrid = 0x7f0a0383;

  public static int ib_back = 0x7f0a0388;

  public static int icon = 0x7f0a0393;

  public static int icon_frame = 0x7f0a0398;

  public static int icon_group = 0x7f0a0399;

  public static int icon_only = 0x7f0a039a;

  public static int ignore = 0x7f0a039f;

  public static int ignoreRequest = 0x7f0a03a0;

  public static int image = 0x7f0a03a1;

  public static int imageBanner = 0x7f0a03a2;

  public static int immediateStop = 0x7f0a03b0;

  public static int improveInfoProgressIndicator = 0x7f0a03b1;

  public static int included = 0x7f0a03b5;

  /**
   * verticalImage and its 15 numbered variants take 0x09d9 to 0x09e8, sixteen values, following
   * the bare vertical at 0x09d8. vertical_only comes next at 0x09e9, by the same
   * underscore-after-uppercase rule.
   */
  public static int indeterminate = 0x7f0a03b6;

  public static int indicator_container = 0x7f0a03bd;

  public static int info = 0x7f0a03c1;

  public static int infoSectionView = 0x7f0a03c2;

  public static int inline = 0x7f0a03c3;

  public static int inner_circle = 0x7f0a03c4;

  public static int inputExtractAccessories = 0x7f0a03c5;

  public static int inputExtractAction = 0x7f0a03c6;

  public static int input_box_attachments_indicator = 0x7f0a03c8;

  public static int input_box_input_text = 0x7f0a03c9;

  public static int input_box_send_btn = 0x7f0a03ca;

  public static int invisible = 0x7f0a03d4;

  public static int inward = 0x7f0a03d5;

  public static int italic = 0x7f0a03dd;

  /**
   * item_touch_helper_previous_elevation at 0x03fa is 29 past italic at 0x03dd, leaving 28 values
   * unused between them.
   */
  public static int item_touch_helper_previous_elevation = 0x7f0a03fa;

  /**
   * ivAvatar and ivError are camelCase names separate from the iv_ fields that follow. ivError
   * holds 0x040f while iv_error holds 0x0464, so the two cannot stand in for each other.
   */
  public static int ivAvatar = 0x7f0a03fe;

  public static int ivError = 0x7f0a040f;

  public static int iv_close = 0x7f0a0458;

  public static int iv_consent_checkbox = 0x7f0a045a;

  public static int iv_content = 0x7f0a045b;

  public static int iv_delete = 0x7f0a0460;

  public static int iv_error = 0x7f0a0464;

  public static int iv_image = 0x7f0a0470;

  public static int iv_lottie_error = 0x7f0a047d;

  public static int iv_status_icon = 0x7f0a049f;

  public static int jumpToEnd = 0x7f0a04a8;

  public static int jumpToStart = 0x7f0a04a9;

  public static int label = 0x7f0a04ae;

  public static int labeled = 0x7f0a04af;

  public static int largeIcon = 0x7f0a04b0;

  public static int layout = 0x7f0a04b8;

  public static int left = 0x7f0a04dd;

  public static int leftToRight = 0x7f0a04de;

  public static int left_to_right = 0x7f0a04df;

  public static int legacy = 0x7f0a04e0;

  public static int light = 0x7f0a04e1;

  /**
   * line1 and line3 hold the adjacent values 0x04e3 and 0x04e4. The digit in a name says nothing
   * about the value.
   */
  public static int line1 = 0x7f0a04e3;

  public static int line3 = 0x7f0a04e4;

  public static int linear = 0x7f0a04e9;

  public static int listMode = 0x7f0a04ea;

  public static int list_item = 0x7f0a04eb;

  /**
   * loadProgress at 0x052a comes 63 after list_item at 0x04eb. It precedes the load_more_ names
   * because P sorts before the underscore.
   */
  public static int loadProgress = 0x7f0a052a;

  public static int load_more_load_complete_view = 0x7f0a052b;

  public static int load_more_load_end_view = 0x7f0a052c;

  public static int load_more_load_fail_view = 0x7f0a052d;

  public static int load_more_loading_view = 0x7f0a052e;

  public static int loading_layout = 0x7f0a0533;

  public static int loading_progress = 0x7f0a0534;

  public static int loading_text = 0x7f0a0535;

  public static int loading_view = 0x7f0a0536;

  public static int loadview = 0x7f0a0537;

  public static int locale = 0x7f0a0539;

  public static int lock_icon = 0x7f0a053a;

  public static int logLevelTextView = 0x7f0a053b;

  public static int lottieView = 0x7f0a0542;

  public static int lottie_layer_name = 0x7f0a0543;

  public static int ltr = 0x7f0a0544;

  public static int m3_side_sheet = 0x7f0a0545;

  public static int mandate_acceptance_text_view = 0x7f0a0547;

  /**
   * marker1 to marker5 take 0x0548 to 0x054c, and markerLayout follows at 0x054d because digits
   * sort before uppercase letters.
   */
  public static int marker1 = 0x7f0a0548;

  public static int marker2 = 0x7f0a0549;

  public static int marker3 = 0x7f0a054a;

  public static int marker4 = 0x7f0a054b;

  public static int marker5 = 0x7f0a054c;

  public static int markerLayout = 0x7f0a054d;

  public static int marquee = 0x7f0a054e;

  public static int masked = 0x7f0a0551;

  public static int masked_card_item = 0x7f0a0552;

  public static int match_constraint = 0x7f0a0553;

  public static int match_parent = 0x7f0a0554;

  /**
   * The twenty material_ fields fill 0x0556 to 0x0569 with no gap, so inserting or removing one
   * would shift every value after it.
   */
  public static int material_clock_display = 0x7f0a0556;

  public static int material_clock_display_and_toggle = 0x7f0a0557;

  public static int material_clock_face = 0x7f0a0558;

  public static int material_clock_hand = 0x7f0a0559;

  public static int material_clock_level = 0x7f0a055a;

  public static int material_clock_period_am_button = 0x7f0a055b;

  public static int material_clock_period_pm_button = 0x7f0a055c;

  public static int material_clock_period_toggle = 0x7f0a055d;

  public static int material_hour_text_input = 0x7f0a055e;

  public static int material_hour_tv = 0x7f0a055f;

  public static int material_label = 0x7f0a0560;

  public static int material_minute_text_input = 0x7f0a0561;

  public static int material_minute_tv = 0x7f0a0562;

  public static int material_textinput_timepicker = 0x7f0a0563;

  public static int material_timepicker_cancel_button = 0x7f0a0564;

  public static int material_timepicker_container = 0x7f0a0565;

  public static int material_timepicker_mode_button = 0x7f0a0566;

  public static int material_timepicker_ok_button = 0x7f0a0567;

  public static int material_timepicker_view = 0x7f0a0568;

  public static int material_value_index = 0x7f0a0569;

  public static int matrix = 0x7f0a056a;

  public static int media_actions = 0x7f0a056b;

  public static int menu_item_camera = 0x7f0a056d;

  public static int menu_item_document = 0x7f0a056e;

  public static int menu_item_media = 0x7f0a056f;

  public static int message = 0x7f0a0578;

  public static int messageText = 0x7f0a0579;

  public static int message_composer_attachments_indicator = 0x7f0a057a;

  public static int message_composer_input_text = 0x7f0a057b;

  public static int message_composer_send_btn = 0x7f0a057c;

  public static int middle = 0x7f0a057d;

  public static int min = 0x7f0a057e;

  public static int mini = 0x7f0a057f;

  /**
   * moEChronometer and moEProgressbar come before moeRichLandingWebView because uppercase E (0x45)
   * sorts before lowercase e (0x65), even though the names read alike.
   */
  public static int moEChronometer = 0x7f0a0580;

  public static int moEProgressbar = 0x7f0a0581;

  public static int moeRichLandingWebView = 0x7f0a0582;

  public static int month = 0x7f0a0585;

  public static int month_grid = 0x7f0a0586;

  public static int month_navigation_bar = 0x7f0a0587;

  public static int month_navigation_fragment_toggle = 0x7f0a0588;

  public static int month_navigation_next = 0x7f0a0589;

  public static int month_navigation_previous = 0x7f0a058a;

  public static int month_title = 0x7f0a058b;

  public static int motion_base = 0x7f0a058f;

  public static int mtrl_anchor_parent = 0x7f0a0591;

  public static int mtrl_calendar_day_selector_frame = 0x7f0a0592;

  public static int mtrl_calendar_days_of_week = 0x7f0a0593;

  public static int mtrl_calendar_frame = 0x7f0a0594;

  public static int mtrl_calendar_main_pane = 0x7f0a0595;

  public static int mtrl_calendar_months = 0x7f0a0596;

  public static int mtrl_calendar_selection_frame = 0x7f0a0597;

  public static int mtrl_calendar_text_input_frame = 0x7f0a0598;

  public static int mtrl_calendar_year_selector_frame = 0x7f0a0599;

  public static int mtrl_card_checked_layer_id = 0x7f0a059a;

  public static int mtrl_child_content_container = 0x7f0a059b;

  public static int mtrl_internal_children_alpha_tag = 0x7f0a059c;

  public static int mtrl_motion_snapshot_view = 0x7f0a059d;

  public static int mtrl_picker_fullscreen = 0x7f0a059e;

  public static int mtrl_picker_header = 0x7f0a059f;

  public static int mtrl_picker_header_selection_text = 0x7f0a05a0;

  public static int mtrl_picker_header_title_and_selection = 0x7f0a05a1;

  public static int mtrl_picker_header_toggle = 0x7f0a05a2;

  public static int mtrl_picker_text_input_date = 0x7f0a05a3;

  public static int mtrl_picker_text_input_range_end = 0x7f0a05a4;

  public static int mtrl_picker_text_input_range_start = 0x7f0a05a5;

  public static int mtrl_picker_title_text = 0x7f0a05a6;

  public static int mtrl_view_tag_bottom_padding = 0x7f0a05a7;

  public static int multiply = 0x7f0a05a8;

  public static int name = 0x7f0a05a9;

  public static int name_edit_text = 0x7f0a05aa;

  public static int name_text_input_layout = 0x7f0a05ab;

  /**
   * The six navigation_bar_item_ names hold 0x05ae to 0x05b3. They are ordered by their final
   * segment: active, icon_container, icon_view, labels, large and small.
   */
  public static int navigation_bar_item_active_indicator_view = 0x7f0a05ae;

  public static int navigation_bar_item_icon_container = 0x7f0a05af;

  public static int navigation_bar_item_icon_view = 0x7f0a05b0;

  public static int navigation_bar_item_labels_group = 0x7f0a05b1;

  public static int navigation_bar_item_large_label_view = 0x7f0a05b2;

  public static int navigation_bar_item_small_label_view = 0x7f0a05b3;

  public static int navigation_header_container = 0x7f0a05b4;

  /**
   * neverCompleteToEnd and neverCompleteToStart take 0x05b6 and 0x05b7. This mirrors the
   * autoCompleteToEnd and autoCompleteToStart pair near the top, where End also sorts before
   * Start.
   */
  public static int neverCompleteToEnd = 0x7f0a05b6;

  public static int neverCompleteToStart = 0x7f0a05b7;

  public static int noState = 0x7f0a05be;

  public static int nonExistent = 0x7f0a05c0;

  public static int none = 0x7f0a05c1;

  public static int normal = 0x7f0a05c2;

  public static int north = 0x7f0a05c3;

  public static int notification_background = 0x7f0a05c4;

  public static int notification_main_column = 0x7f0a05c5;

  public static int notification_main_column_container = 0x7f0a05c6;

  public static int nowrap = 0x7f0a05c7;

  public static int num = 0x7f0a05cb;

  public static int off = 0x7f0a05d1;

  public static int on = 0x7f0a05d4;

  public static int onAttachStateChangeListener = 0x7f0a05d5;

  public static int onDateChanged = 0x7f0a05d6;

  /**
   * The fifteen open_ names run from 0x05d9 to 0x05e7 without a gap, with open_graph first because
   * g sorts before s.
   */
  public static int open_graph = 0x7f0a05d9;

  public static int open_search_bar_text_view = 0x7f0a05da;

  public static int open_search_view_background = 0x7f0a05db;

  public static int open_search_view_clear_button = 0x7f0a05dc;

  public static int open_search_view_content_container = 0x7f0a05dd;

  public static int open_search_view_divider = 0x7f0a05de;

  public static int open_search_view_dummy_toolbar = 0x7f0a05df;

  public static int open_search_view_edit_text = 0x7f0a05e0;

  public static int open_search_view_header_container = 0x7f0a05e1;

  public static int open_search_view_root = 0x7f0a05e2;

  public static int open_search_view_scrim = 0x7f0a05e3;

  public static int open_search_view_search_prefix = 0x7f0a05e4;

  public static int open_search_view_status_bar_spacer = 0x7f0a05e5;

  public static int open_search_view_toolbar = 0x7f0a05e6;

  public static int open_search_view_toolbar_container = 0x7f0a05e7;

  public static int outline = 0x7f0a05fa;

  public static int outmost_container = 0x7f0a05fb;

  public static int outward = 0x7f0a05fc;

  public static int overshoot = 0x7f0a0604;

  public static int packed = 0x7f0a0605;

  public static int padding = 0x7f0a0606;

  public static int page = 0x7f0a0607;

  public static int pager = 0x7f0a0608;

  public static int parallax = 0x7f0a060a;

  public static int parent = 0x7f0a060b;

  public static int parentPanel = 0x7f0a060c;

  public static int parentRelative = 0x7f0a060d;

  public static int parent_matrix = 0x7f0a060e;

  public static int password_toggle = 0x7f0a0611;

  public static int path = 0x7f0a0612;

  public static int pathRelative = 0x7f0a0613;

  public static int percent = 0x7f0a0623;

  public static int photoViewContainer = 0x7f0a0625;

  public static int pin = 0x7f0a0627;

  public static int placeholderView = 0x7f0a0629;

  public static int position = 0x7f0a0631;

  public static int positionPopupContainer = 0x7f0a0632;

  public static int postLayout = 0x7f0a0633;

  public static int postal_code = 0x7f0a0635;

  public static int postal_code_container = 0x7f0a0636;

  public static int postal_code_edit_text = 0x7f0a0637;

  public static int postal_code_text_input_layout = 0x7f0a0638;

  public static int preferences_detail = 0x7f0a0639;

  public static int preferences_header = 0x7f0a063a;

  public static int preferences_sliding_pane_layout = 0x7f0a063b;

  public static int prefix = 0x7f0a063c;

  public static int pressed = 0x7f0a063d;

  public static int price = 0x7f0a063e;

  public static int primary_button = 0x7f0a063f;

  public static int progress = 0x7f0a0643;

  public static int progressIndicatorView = 0x7f0a0644;

  public static int progress_bar = 0x7f0a0645;

  public static int progress_circular = 0x7f0a0646;

  public static int progress_horizontal = 0x7f0a0648;

  public static int pure_cyan = 0x7f0a064f;

  public static int pure_teal = 0x7f0a0650;

  public static int radial = 0x7f0a065b;

  public static int radio = 0x7f0a065c;

  public static int random = 0x7f0a065d;

  public static int rectangles = 0x7f0a0668;

  /**
   * recyclerView at 0x0669 and recycler_view at 0x066a are separate values one apart, with the
   * camelCase form first. The same split appears later for scrollView and scroll_view.
   */
  public static int recyclerView = 0x7f0a0669;

  public static int recycler_view = 0x7f0a066a;

  public static int report_drawn = 0x7f0a0674;

  /**
   * The request_ names alone take 71 consecutive values, 0x0675 to 0x06bb, since 0x06bb minus
   * 0x0675 is 70. The run continues without a break into restart at 0x06bc.
   */
  public static int request_actionview_attachment_count = 0x7f0a0675;

  public static int request_actionview_badge_container = 0x7f0a0676;

  public static int request_actionview_compat_shadow = 0x7f0a0677;

  public static int request_agent_attachment_card = 0x7f0a0678;

  public static int request_agent_attachment_generic_agent_name = 0x7f0a0679;

  public static int request_agent_attachment_generic_container = 0x7f0a067a;

  public static int request_agent_attachment_generic_icon = 0x7f0a067b;

  public static int request_agent_attachment_generic_name = 0x7f0a067c;

  public static int request_agent_attachment_generic_type = 0x7f0a067d;

  public static int request_agent_attachment_name = 0x7f0a067e;

  public static int request_agent_message_attachment_image = 0x7f0a067f;

  public static int request_agent_message_bubble = 0x7f0a0680;

  public static int request_agent_message_container = 0x7f0a0681;

  public static int request_agent_message_text = 0x7f0a0682;

  public static int request_agent_name = 0x7f0a0683;

  public static int request_attachment_carousel = 0x7f0a0684;

  public static int request_attachment_carousel_file_app_name = 0x7f0a0685;

  public static int request_attachment_carousel_file_icon = 0x7f0a0686;

  public static int request_attachment_carousel_file_title = 0x7f0a0687;

  public static int request_attachment_carousel_image = 0x7f0a0688;

  public static int request_attachment_carousel_remove = 0x7f0a0689;

  public static int request_attachment_file_carousel_container = 0x7f0a068a;

  public static int request_attachment_image_carousel_container = 0x7f0a068b;

  public static int request_conversations_disabled_menu_ic_add_attachments = 0x7f0a068c;

  public static int request_conversations_disabled_menu_ic_send = 0x7f0a068d;

  public static int request_conversations_disabled_scrollview = 0x7f0a068e;

  public static int request_date_message_text = 0x7f0a068f;

  public static int request_dialog_retry_delete = 0x7f0a0690;

  public static int request_dialog_retry_retry = 0x7f0a0691;

  public static int request_email_field = 0x7f0a0692;

  public static int request_email_layout = 0x7f0a0693;

  public static int request_input_container = 0x7f0a0694;

  public static int request_list_compat_shadow = 0x7f0a0695;

  public static int request_list_coordinator_layout = 0x7f0a0696;

  public static int request_list_create_new_ticket_fab = 0x7f0a0697;

  public static int request_list_description_empty = 0x7f0a0698;

  public static int request_list_empty_start_conversation = 0x7f0a0699;

  public static int request_list_item_avatar = 0x7f0a069a;

  public static int request_list_item_body = 0x7f0a069b;

  public static int request_list_item_status = 0x7f0a069c;

  public static int request_list_item_subject = 0x7f0a069d;

  public static int request_list_item_time = 0x7f0a069e;

  public static int request_list_item_user = 0x7f0a069f;

  public static int request_list_progressBar = 0x7f0a06a0;

  public static int request_list_recycler = 0x7f0a06a1;

  public static int request_list_scene_root = 0x7f0a06a2;

  public static int request_list_scrollview = 0x7f0a06a3;

  public static int request_list_swipe_refresh_layout = 0x7f0a06a4;

  public static int request_list_swipe_refresh_layout_empty = 0x7f0a06a5;

  public static int request_list_toolbar = 0x7f0a06a6;

  public static int request_list_view = 0x7f0a06a7;

  public static int request_list_zendesk_logo = 0x7f0a06a8;

  public static int request_list_zendesk_logo_empty = 0x7f0a06a9;

  public static int request_message_field = 0x7f0a06aa;

  public static int request_message_layout = 0x7f0a06ab;

  public static int request_name_field = 0x7f0a06ac;

  public static int request_name_layout = 0x7f0a06ad;

  public static int request_system_message_text = 0x7f0a06ae;

  public static int request_user_attachment_generic_container = 0x7f0a06af;

  public static int request_user_attachment_generic_icon = 0x7f0a06b0;

  public static int request_user_attachment_generic_name = 0x7f0a06b1;

  public static int request_user_attachment_generic_status = 0x7f0a06b2;

  public static int request_user_attachment_generic_type = 0x7f0a06b3;

  public static int request_user_attachment_image_status = 0x7f0a06b4;

  public static int request_user_message_attachment_container = 0x7f0a06b5;

  public static int request_user_message_attachment_image = 0x7f0a06b6;

  public static int request_user_message_bubble = 0x7f0a06b7;

  public static int request_user_message_container = 0x7f0a06b8;

  public static int request_user_message_status = 0x7f0a06b9;

  public static int request_user_message_text = 0x7f0a06ba;

  public static int request_zendesk_logo = 0x7f0a06bb;

  public static int restart = 0x7f0a06bc;

  public static int reverse = 0x7f0a06bf;

  public static int reverseSawtooth = 0x7f0a06c0;

  public static int right = 0x7f0a06c3;

  public static int rightToLeft = 0x7f0a06c4;

  public static int right_icon = 0x7f0a06c5;

  public static int right_side = 0x7f0a06c6;

  public static int right_to_left = 0x7f0a06c7;

  /**
   * root at 0x06d1 and root_view at 0x06d3 skip 0x06d2 between them.
   */
  public static int root = 0x7f0a06d1;

  public static int root_view = 0x7f0a06d3;

  public static int rounded = 0x7f0a06d5;

  public static int row = 0x7f0a06d6;

  public static int row_index_key = 0x7f0a06d7;

  public static int row_reverse = 0x7f0a06d8;

  public static int rtl = 0x7f0a06d9;

  /**
   * satellite jumps to 0x06fc from rtl at 0x06d9, 35 further on.
   */
  public static int satellite = 0x7f0a06fc;

  public static int save_non_transition_alpha = 0x7f0a06fd;

  public static int save_overlay_view = 0x7f0a06fe;

  public static int sawtooth = 0x7f0a06ff;

  public static int scale = 0x7f0a0700;

  public static int screen = 0x7f0a0703;

  public static int scrollIndicatorDown = 0x7f0a0707;

  public static int scrollIndicatorUp = 0x7f0a0708;

  /**
   * scrollView is 0x0709 and scroll_view is 0x070a, and scrollable comes after both at 0x070b
   * because the underscore sorts before lowercase a.
   */
  public static int scrollView = 0x7f0a0709;

  public static int scroll_view = 0x7f0a070a;

  public static int scrollable = 0x7f0a070b;

  public static int search_badge = 0x7f0a070e;

  public static int search_bar = 0x7f0a070f;

  public static int search_button = 0x7f0a0710;

  public static int search_close_btn = 0x7f0a0712;

  public static int search_edit_frame = 0x7f0a0714;

  public static int search_go_btn = 0x7f0a0715;

  public static int search_mag_icon = 0x7f0a0718;

  public static int search_plate = 0x7f0a0719;

  public static int search_src_text = 0x7f0a071a;

  public static int search_voice_btn = 0x7f0a071b;

  public static int second_row_layout = 0x7f0a071c;

  public static int section_group = 0x7f0a071d;

  public static int section_title = 0x7f0a071e;

  public static int seekbar = 0x7f0a071f;

  public static int seekbar_value = 0x7f0a0720;

  public static int select_dialog_listview = 0x7f0a0721;

  public static int select_shipping_method_widget = 0x7f0a0723;

  public static int selected = 0x7f0a0724;

  public static int selected_icon = 0x7f0a0725;

  public static int selection_type = 0x7f0a0727;

  public static int sentry_privacy = 0x7f0a0733;

  public static int separatorSummary = 0x7f0a0734;

  public static int separatorTime = 0x7f0a0735;

  public static int sharedValueSet = 0x7f0a0737;

  public static int sharedValueUnset = 0x7f0a0738;

  public static int shimmer_container = 0x7f0a073a;

  public static int shipping_info_widget = 0x7f0a073c;

  public static int shipping_methods = 0x7f0a073d;

  public static int shortcut = 0x7f0a073f;

  public static int sin = 0x7f0a0743;

  public static int skipped = 0x7f0a0746;

  public static int slide = 0x7f0a074d;

  public static int smallIcon = 0x7f0a074e;

  public static int snackbar_action = 0x7f0a074f;

  public static int snackbar_text = 0x7f0a0750;

  public static int software = 0x7f0a0753;

  public static int south = 0x7f0a0754;

  /**
   * space_around, space_between and space_evenly take 0x0759 to 0x075b and precede spacer at
   * 0x075c, because the underscore (0x5F) sorts before r (0x72).
   */
  public static int space_around = 0x7f0a0759;

  public static int space_between = 0x7f0a075a;

  public static int space_evenly = 0x7f0a075b;

  public static int spacer = 0x7f0a075c;

  public static int special_effects_controller_view_tag = 0x7f0a075d;

  public static int spinner = 0x7f0a075e;

  public static int spline = 0x7f0a075f;

  public static int split_action_bar = 0x7f0a0760;

  public static int spread = 0x7f0a0765;

  public static int spread_inside = 0x7f0a0766;

  public static int spring = 0x7f0a0767;

  public static int square = 0x7f0a0768;

  public static int src_atop = 0x7f0a0769;

  public static int src_in = 0x7f0a076a;

  public static int src_over = 0x7f0a076b;

  public static int srl_tag = 0x7f0a0774;

  public static int standard = 0x7f0a0775;

  public static int start = 0x7f0a0776;

  public static int startButtonView = 0x7f0a0777;

  public static int startHorizontal = 0x7f0a0778;

  public static int startTimeTextView = 0x7f0a0779;

  public static int startToEnd = 0x7f0a077a;

  public static int startVertical = 0x7f0a077b;

  public static int staticLayout = 0x7f0a0781;

  public static int staticPostLayout = 0x7f0a0782;

  public static int status_bar_latest_event_content = 0x7f0a0783;

  public static int stop = 0x7f0a0784;

  public static int stopButtonView = 0x7f0a0785;

  public static int stretch = 0x7f0a0789;

  public static int stripe_add_payment_method_footer = 0x7f0a078c;

  public static int stripe_add_payment_method_form = 0x7f0a078d;

  public static int stripe_default_reader_id = 0x7f0a078e;

  public static int stripe_payment_methods_add_card = 0x7f0a078f;

  public static int stripe_payment_methods_add_fpx = 0x7f0a0790;

  public static int stripe_payment_methods_add_netbanking = 0x7f0a0791;

  public static int stripe_payment_methods_footer = 0x7f0a0792;

  public static int submenuarrow = 0x7f0a0793;

  public static int submit_area = 0x7f0a0794;

  public static int subtitle = 0x7f0a0795;

  public static int summaryText = 0x7f0a0797;

  public static int support_compat_shadow = 0x7f0a079a;

  public static int support_toolbar = 0x7f0a079b;

  public static int switchWidget = 0x7f0a07a0;

  public static int tabMode = 0x7f0a07a3;

  /**
   * The tag_ fields run from 0x07ac to 0x07bc but not contiguously. After
   * tag_accessibility_pane_title at 0x07af, the next is tag_on_apply_window_listener at 0x07b3,
   * and 0x07b8 is skipped before tag_transition_group.
   */
  public static int tag_accessibility_actions = 0x7f0a07ac;

  public static int tag_accessibility_clickable_spans = 0x7f0a07ad;

  public static int tag_accessibility_heading = 0x7f0a07ae;

  public static int tag_accessibility_pane_title = 0x7f0a07af;

  public static int tag_on_apply_window_listener = 0x7f0a07b3;

  public static int tag_on_receive_content_listener = 0x7f0a07b4;

  public static int tag_on_receive_content_mime_types = 0x7f0a07b5;

  public static int tag_screen_reader_focusable = 0x7f0a07b6;

  public static int tag_state_description = 0x7f0a07b7;

  public static int tag_transition_group = 0x7f0a07b9;

  public static int tag_unhandled_key_event_manager = 0x7f0a07ba;

  public static int tag_unhandled_key_listeners = 0x7f0a07bb;

  public static int tag_window_insets_animation_callback = 0x7f0a07bc;

  public static int terrain = 0x7f0a07c1;

  public static int text = 0x7f0a07c3;

  public static int text2 = 0x7f0a07c5;

  public static int textContainer = 0x7f0a07cb;

  public static int textSpacerNoButtons = 0x7f0a07d9;

  public static int textSpacerNoTitle = 0x7f0a07da;

  /**
   * textView at 0x07de and textView2 at 0x07e5 are seven apart. The trailing digit is only part of
   * the name.
   */
  public static int textView = 0x7f0a07de;

  public static int textView2 = 0x7f0a07e5;

  public static int textWatcher = 0x7f0a07f1;

  public static int text_input_card_number = 0x7f0a07f6;

  public static int text_input_cvc = 0x7f0a07f7;

  public static int text_input_end_icon = 0x7f0a07f8;

  public static int text_input_error_icon = 0x7f0a07f9;

  public static int text_input_expiry_date = 0x7f0a07fa;

  public static int text_input_start_icon = 0x7f0a07fb;

  public static int textinput_counter = 0x7f0a07fc;

  public static int textinput_error = 0x7f0a07fd;

  public static int textinput_helper_text = 0x7f0a07fe;

  public static int textinput_placeholder = 0x7f0a07ff;

  public static int textinput_prefix_text = 0x7f0a0800;

  public static int textinput_suffix_text = 0x7f0a0801;

  /**
   * time at 0x0802 and timepicker at 0x0804 skip 0x0803. tip then takes 0x0805, because the third
   * letters m and p fix its place.
   */
  public static int time = 0x7f0a0802;

  public static int timepicker = 0x7f0a0804;

  public static int tip = 0x7f0a0805;

  public static int title = 0x7f0a0806;

  public static int titleDividerNoCustom = 0x7f0a0807;

  public static int titleRight = 0x7f0a0808;

  public static int titleTag = 0x7f0a080a;

  public static int title_container = 0x7f0a080b;

  public static int title_template = 0x7f0a080c;

  /**
   * The eleven tl_ names take 0x080f to 0x0819 consecutively. Several share a tail with an et_
   * name, such as tl_card_number, tl_cvc and tl_expiry. The address-line ones, however, are
   * spelled line1 and line2 rather than line_one and line_two, so swapping the prefix does not
   * always give a declared name.
   */
  public static int tl_address_line1_aaw = 0x7f0a080f;

  public static int tl_address_line2_aaw = 0x7f0a0810;

  public static int tl_card_number = 0x7f0a0811;

  public static int tl_city_aaw = 0x7f0a0812;

  public static int tl_cvc = 0x7f0a0813;

  public static int tl_expiry = 0x7f0a0814;

  public static int tl_name_aaw = 0x7f0a0815;

  public static int tl_phone_number_aaw = 0x7f0a0816;

  public static int tl_postal_code = 0x7f0a0817;

  public static int tl_postal_code_aaw = 0x7f0a0818;

  public static int tl_state_aaw = 0x7f0a0819;

  public static int toolbar = 0x7f0a081d;

  public static int toolbar_container = 0x7f0a081e;

  public static int top = 0x7f0a0820;

  public static int topPanel = 0x7f0a0825;

  public static int top_to_bottom = 0x7f0a0829;

  public static int touch_outside = 0x7f0a082d;

  public static int transition_clip = 0x7f0a0838;

  public static int transition_current_scene = 0x7f0a0839;

  public static int transition_image_transform = 0x7f0a083a;

  public static int transition_layout_save = 0x7f0a083b;

  public static int transition_pause_alpha = 0x7f0a083e;

  public static int transition_position = 0x7f0a083f;

  public static int transition_scene_layoutid_cache = 0x7f0a0841;

  public static int transition_transform = 0x7f0a0842;

  public static int triangle = 0x7f0a0843;

  public static int triggerDelayKey = 0x7f0a0844;

  public static int triggerLastTimeKey = 0x7f0a0845;

  /**
   * tvContent at 0x085d and tv_content at 0x08f6 are different fields, as are tvTitle at 0x08ad
   * and tv_title at 0x0996.
   */
  public static int tvContent = 0x7f0a085d;

  public static int tvTitle = 0x7f0a08ad;

  /**
   * tv_cancel at 0x08d6 and tv_confirm at 0x08f5 are 31 apart even though they are neighbours in
   * the listing.
   */
  public static int tv_cancel = 0x7f0a08d6;

  public static int tv_confirm = 0x7f0a08f5;

  public static int tv_content = 0x7f0a08f6;

  public static int tv_label = 0x7f0a0930;

  public static int tv_pager_indicator = 0x7f0a094c;

  public static int tv_prompt = 0x7f0a0967;

  public static int tv_save = 0x7f0a0979;

  public static int tv_text = 0x7f0a0992;

  public static int tv_title = 0x7f0a0996;

  public static int unchecked = 0x7f0a09ac;

  public static int uniform = 0x7f0a09ad;

  public static int uniqueIdTextView = 0x7f0a09ae;

  public static int unknown = 0x7f0a09af;

  public static int unlabeled = 0x7f0a09b0;

  public static int up = 0x7f0a09b1;

  /**
   * upvote_button and upvote_button_frame take 0x09b2 and 0x09b3, in the same stem-then-frame
   * order as the downvote pair.
   */
  public static int upvote_button = 0x7f0a09b2;

  public static int upvote_button_frame = 0x7f0a09b3;

  /**
   * The four utv icon view names hold 0x09b5 to 0x09b8 in the order Bottom, Left, Right, Top,
   * which is alphabetical and not any layout order.
   */
  public static int utvBottomIconView = 0x7f0a09b5;

  public static int utvLeftIconView = 0x7f0a09b6;

  public static int utvRightIconView = 0x7f0a09b7;

  public static int utvTopIconView = 0x7f0a09b8;

  public static int vertical = 0x7f0a09d8;

  public static int verticalImage = 0x7f0a09d9;

  public static int verticalImage11 = 0x7f0a09da;

  public static int verticalImage21 = 0x7f0a09db;

  public static int verticalImage22 = 0x7f0a09dc;

  public static int verticalImage31 = 0x7f0a09dd;

  public static int verticalImage32 = 0x7f0a09de;

  public static int verticalImage33 = 0x7f0a09df;

  public static int verticalImage41 = 0x7f0a09e0;

  public static int verticalImage42 = 0x7f0a09e1;

  public static int verticalImage43 = 0x7f0a09e2;

  public static int verticalImage44 = 0x7f0a09e3;

  public static int verticalImage51 = 0x7f0a09e4;

  public static int verticalImage52 = 0x7f0a09e5;

  public static int verticalImage53 = 0x7f0a09e6;

  public static int verticalImage54 = 0x7f0a09e7;

  public static int verticalImage55 = 0x7f0a09e8;

  public static int vertical_only = 0x7f0a09e9;

  /**
   * viewFlipper and its variants run from 0x09ec to 0x09f0 in the order Five, Four, Three, Two,
   * because the suffixes are sorted as words. A value therefore cannot be derived from the
   * spelled-out number.
   */
  public static int viewFlipper = 0x7f0a09ec;

  public static int viewFlipperFive = 0x7f0a09ed;

  public static int viewFlipperFour = 0x7f0a09ee;

  public static int viewFlipperThree = 0x7f0a09ef;

  public static int viewFlipperTwo = 0x7f0a09f0;

  /**
   * The view_article_ names, 0x09f5 to 0x09fb, come after the viewFlipper names because F (0x46)
   * sorts before the underscore.
   */
  public static int view_article_attachment_coordinator = 0x7f0a09f5;

  public static int view_article_attachment_list = 0x7f0a09f6;

  public static int view_article_compat_shadow = 0x7f0a09f7;

  public static int view_article_content_webview = 0x7f0a09f8;

  public static int view_article_frame = 0x7f0a09f9;

  public static int view_article_progress = 0x7f0a09fa;

  public static int view_article_toolbar = 0x7f0a09fb;

  public static int view_line_left = 0x7f0a0a06;

  public static int view_line_right = 0x7f0a0a08;

  public static int view_offset_helper = 0x7f0a0a0a;

  public static int view_stub = 0x7f0a0a0e;

  public static int view_transition = 0x7f0a0a15;

  /**
   * The four view_tree_ owner fields are consecutive from 0x0a16 to 0x0a19. They sort before the
   * viewpump names because the underscore (0x5F) comes before p (0x70).
   */
  public static int view_tree_lifecycle_owner = 0x7f0a0a16;

  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0a17;

  public static int view_tree_saved_state_registry_owner = 0x7f0a0a18;

  public static int view_tree_view_model_store_owner = 0x7f0a0a19;

  public static int viewpump_layout_res = 0x7f0a0a1b;

  public static int viewpump_tag_id = 0x7f0a0a1c;

  public static int visible = 0x7f0a0a1d;

  public static int visible_removing_fragment_view_tag = 0x7f0a0a1e;

  public static int vote_was_this_helpful = 0x7f0a0a1f;

  public static int vv_divider = 0x7f0a0a2d;

  public static int web_divider = 0x7f0a0a32;

  public static int web_fore_ground = 0x7f0a0a33;

  public static int web_view = 0x7f0a0a34;

  public static int web_view_container = 0x7f0a0a35;

  public static int west = 0x7f0a0a37;

  public static int wide = 0x7f0a0a3d;

  public static int with_icon = 0x7f0a0a3f;

  public static int withinBounds = 0x7f0a0a40;

  public static int workspaceIdTextView = 0x7f0a0a41;

  /**
   * wrap, wrap_content, wrap_content_constrained and wrap_reverse run from 0x0a42 to 0x0a45. Each
   * stem comes before its extension, and c sorts before r.
   */
  public static int wrap = 0x7f0a0a42;

  public static int wrap_content = 0x7f0a0a43;

  public static int wrap_content_constrained = 0x7f0a0a44;

  public static int wrap_reverse = 0x7f0a0a45;

  /**
   * x_left and x_right, at 0x0a47 and 0x0a48, come before the xpopup_ names because the underscore
   * sorts before p.
   */
  public static int x_left = 0x7f0a0a47;

  public static int x_right = 0x7f0a0a48;

  /**
   * xpopup_divider, xpopup_divider1 and xpopup_divider2 take 0x0a49 to 0x0a4b, with the bare stem
   * first as a prefix of the other two.
   */
  public static int xpopup_divider = 0x7f0a0a49;

  public static int xpopup_divider1 = 0x7f0a0a4a;

  public static int xpopup_divider2 = 0x7f0a0a4b;

  public static int year = 0x7f0a0a4c;

  public static int zs_avatar_view_image_view = 0x7f0a0a4f;

  public static int zs_avatar_view_text_view = 0x7f0a0a50;

  /**
   * zs_request_toolbar_avatar_1 to _5 hold 0x0a51 to 0x0a55. Unlike the accessibility block, the
   * suffixes are single digits, so string order and numeric order agree: suffix n maps to 0x0a50
   * plus n, for example _3 is 0x0a53.
   */
  public static int zs_request_toolbar_avatar_1 = 0x7f0a0a51;

  public static int zs_request_toolbar_avatar_2 = 0x7f0a0a52;

  public static int zs_request_toolbar_avatar_3 = 0x7f0a0a53;

  public static int zs_request_toolbar_avatar_4 = 0x7f0a0a54;

  public static int zs_request_toolbar_avatar_5 = 0x7f0a0a55;

  /**
   * The zui_ names fill the 58 consecutive values 0x0a56 to 0x0a8f, since 0x0a8f minus 0x0a56 is
   * 57.
   */
  public static int zui_action_option_name = 0x7f0a0a56;

  public static int zui_agent_message_avatar = 0x7f0a0a57;

  public static int zui_agent_message_cell_text_field = 0x7f0a0a58;

  public static int zui_answer_bot_action_options_header = 0x7f0a0a59;

  public static int zui_article_icon = 0x7f0a0a5a;

  public static int zui_article_snippet = 0x7f0a0a5b;

  public static int zui_article_title = 0x7f0a0a5c;

  public static int zui_avatar_image = 0x7f0a0a5d;

  public static int zui_avatar_letter = 0x7f0a0a5e;

  public static int zui_cell_action_options_container = 0x7f0a0a5f;

  public static int zui_cell_agent_file_view = 0x7f0a0a60;

  public static int zui_cell_agent_image_view = 0x7f0a0a61;

  public static int zui_cell_agent_message = 0x7f0a0a62;

  public static int zui_cell_end_user_file_view = 0x7f0a0a63;

  public static int zui_cell_end_user_image = 0x7f0a0a64;

  public static int zui_cell_end_user_message = 0x7f0a0a65;

  public static int zui_cell_file_app_icon = 0x7f0a0a66;

  public static int zui_cell_file_container = 0x7f0a0a67;

  public static int zui_cell_file_description = 0x7f0a0a68;

  public static int zui_cell_file_upload_progress = 0x7f0a0a69;

  public static int zui_cell_label_message = 0x7f0a0a6a;

  public static int zui_cell_label_supplementary_label = 0x7f0a0a6b;

  public static int zui_cell_label_text_field = 0x7f0a0a6c;

  public static int zui_cell_status_view = 0x7f0a0a6d;

  public static int zui_cell_typing_indicator_image = 0x7f0a0a6e;

  public static int zui_container_web_view = 0x7f0a0a6f;

  public static int zui_dialog_input = 0x7f0a0a70;

  public static int zui_dialog_input_layout = 0x7f0a0a71;

  public static int zui_dialog_message = 0x7f0a0a72;

  public static int zui_dialog_negative_button = 0x7f0a0a73;

  public static int zui_dialog_positive_button = 0x7f0a0a74;

  public static int zui_dialog_title = 0x7f0a0a75;

  public static int zui_end_user_message_cell_text_field = 0x7f0a0a76;

  public static int zui_failed_message_delete = 0x7f0a0a77;

  public static int zui_failed_message_retry = 0x7f0a0a78;

  public static int zui_file_cell_name = 0x7f0a0a79;

  public static int zui_first_article_suggestion = 0x7f0a0a7a;

  public static int zui_header_article_suggestions = 0x7f0a0a7b;

  public static int zui_image_cell_image = 0x7f0a0a7c;

  public static int zui_input_box = 0x7f0a0a7d;

  public static int zui_lost_connection_button = 0x7f0a0a7e;

  public static int zui_lost_connection_label = 0x7f0a0a7f;

  public static int zui_lost_connection_view = 0x7f0a0a80;

  public static int zui_message_copy = 0x7f0a0a81;

  public static int zui_navbar = 0x7f0a0a82;

  /**
   * zui_progressBar at 0x0a83 and zui_progressbar at 0x0a84 differ in the case of one letter and
   * are distinct fields. B (0x42) sorting before b (0x62) puts the capitalized one first.
   */
  public static int zui_progressBar = 0x7f0a0a83;

  public static int zui_progressbar = 0x7f0a0a84;

  public static int zui_recycler_view = 0x7f0a0a85;

  public static int zui_recycler_view_layout = 0x7f0a0a86;

  public static int zui_response_option_text = 0x7f0a0a87;

  public static int zui_response_options_recycler = 0x7f0a0a88;

  public static int zui_second_article_suggestion = 0x7f0a0a89;

  public static int zui_system_message_text = 0x7f0a0a8a;

  public static int zui_third_article_suggestion = 0x7f0a0a8b;

  public static int zui_toolbar = 0x7f0a0a8c;

  public static int zui_view_input_box = 0x7f0a0a8d;

  public static int zui_view_messaging = 0x7f0a0a8e;

  public static int zui_webview = 0x7f0a0a8f;

  /**
   * The thirteen zxing_ fields close the table with the consecutive values 0x0a90 to 0x0a9c.
   */
  public static int zxing_back_button = 0x7f0a0a90;

  public static int zxing_barcode_scanner = 0x7f0a0a91;

  public static int zxing_barcode_surface = 0x7f0a0a92;

  public static int zxing_camera_closed = 0x7f0a0a93;

  public static int zxing_camera_error = 0x7f0a0a94;

  public static int zxing_decode = 0x7f0a0a95;

  public static int zxing_decode_failed = 0x7f0a0a96;

  public static int zxing_decode_succeeded = 0x7f0a0a97;

  public static int zxing_possible_result_points = 0x7f0a0a98;

  public static int zxing_preview_failed = 0x7f0a0a99;

  public static int zxing_prewiew_size_ready = 0x7f0a0a9a;

  public static int zxing_status_view = 0x7f0a0a9b;

  /**
   * zxing_viewfinder_view holds the largest value, 0x7f0a0a9c, which is 2,131,364,508 in decimal.
   * Its low half, 0x0a9c, is 2716, so the 1,082 fields cover about two fifths of the low-half
   * values from 0x0001 up.
   */
  public static int zxing_viewfinder_view = 0x7f0a0a9c;

  /**
   * The private constructor stops code outside the class from creating an instance, and nothing
   * inside creates one, so the fields are only ever reached statically.
   */
  private R$id() {}
}
