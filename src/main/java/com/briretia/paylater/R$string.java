/*
 * Holds one integer handle per named string resource and nothing else: no methods, no instances
 * and no text. A caller passes a field's value to Android's Resources or Context lookups, such as
 * getString, and gets back the text for the current configuration, so one ID can yield different
 * words per locale. Every value shares the high half 0x7f13. The low 16 bits count up by exactly
 * one from 0x0000 to 0x00fd in field order, so the 254 fields fill one contiguous block. Field
 * order follows ASCII order of the names, which is why the uppercase FACEBOOK_ names sit before
 * every lowercase name.
 */
package com.briretia.paylater;

/**
 * Final, with only static fields, so there is nothing to subclass, construct or call. The only use
 * is reading a field and handing its value to a resource lookup.
 */
public final class R$string{

    /**
     * Android resource IDs pack three parts. The top byte 0x7f marks the app's own package, the
     * next byte (0x13 here, the same in every field) the resource type, and the low half the entry
     * index, 0 for this first field. The fields are not final, so they are not compile-time
     * constants and cannot be used as case labels in a switch.
     */
    public static int FACEBOOK_APP_ID = 0x7f130000;
    /**
     * 0x7f130001 is entry 1, one above FACEBOOK_APP_ID. Each following field takes the same single
     * step, so a field's low half equals its position in this list counting from zero.
     */
    public static int FACEBOOK_CLIENT_TOKEN = 0x7f130001;
    /**
     * The abc_ names fill entries 0x02 through 0x1c, 27 IDs in one run, because sorting by name
     * keeps a shared prefix together.
     */
    public static int abc_action_bar_home_description = 0x7f130002;
    public static int abc_action_bar_up_description = 0x7f130003;
    public static int abc_action_menu_overflow_description = 0x7f130004;
    public static int abc_action_mode_done = 0x7f130005;
    public static int abc_activity_chooser_view_see_all = 0x7f130006;
    public static int abc_activitychooserview_choose_application = 0x7f130007;
    /**
     * abc_capital_off (0x08) and abc_capital_on (0x09) are independent entries. Code choosing text
     * by an on or off state must name the right field itself, since nothing here ties the pair
     * together.
     */
    public static int abc_capital_off = 0x7f130008;
    public static int abc_capital_on = 0x7f130009;
    /**
     * The nine abc_menu_*_shortcut_label names run from 0x0a to 0x12 (alt, ctrl, delete, enter,
     * function, meta, shift, space, sym), in alphabetical order of the middle word.
     */
    public static int abc_menu_alt_shortcut_label = 0x7f13000a;
    public static int abc_menu_ctrl_shortcut_label = 0x7f13000b;
    public static int abc_menu_delete_shortcut_label = 0x7f13000c;
    public static int abc_menu_enter_shortcut_label = 0x7f13000d;
    public static int abc_menu_function_shortcut_label = 0x7f13000e;
    public static int abc_menu_meta_shortcut_label = 0x7f13000f;
    public static int abc_menu_shift_shortcut_label = 0x7f130010;
    public static int abc_menu_space_shortcut_label = 0x7f130011;
    public static int abc_menu_sym_shortcut_label = 0x7f130012;
    public static int abc_prepend_shortcut_label = 0x7f130013;
    public static int abc_search_hint = 0x7f130014;
    public static int abc_searchview_description_clear = 0x7f130015;
    public static int abc_searchview_description_query = 0x7f130016;
    public static int abc_searchview_description_search = 0x7f130017;
    public static int abc_searchview_description_submit = 0x7f130018;
    public static int abc_searchview_description_voice = 0x7f130019;
    public static int abc_shareactionprovider_share_with = 0x7f13001a;
    public static int abc_shareactionprovider_share_with_application = 0x7f13001b;
    public static int abc_toolbar_collapse_description = 0x7f13001c;
    /**
     * App-level names start at 0x1d once the abc_ block ends. ASCII order puts accept_all before
     * accept_all_terms_policy because a name that is a prefix of another sorts first.
     */
    public static int accept_all = 0x7f13001d;
    public static int accept_all_terms_policy = 0x7f13001e;
    public static int accept_notification = 0x7f13001f;
    public static int access_restricted_device = 0x7f130020;
    /**
     * The _content_1 and _content_2 entries sit next to each other at 0x21 and 0x22 only because
     * their names sort together. Each is still its own lookup.
     */
    public static int access_restricted_device_content_1 = 0x7f130021;
    public static int access_restricted_device_content_2 = 0x7f130022;
    public static int account_block_twenty_min = 0x7f130023;
    public static int account_blocked = 0x7f130024;
    public static int account_details = 0x7f130025;
    public static int account_linking_page = 0x7f130026;
    public static int account_security = 0x7f130027;
    public static int add_a_card = 0x7f130028;
    public static int add_a_payment_method = 0x7f130029;
    public static int add_accounts = 0x7f13002a;
    public static int add_bank_account_tip = 0x7f13002b;
    public static int add_bank_account_title = 0x7f13002c;
    public static int add_bankaccount_full_id_placeholder = 0x7f13002d;
    public static int add_credit_card = 0x7f13002e;
    public static int add_credit_card_button = 0x7f13002f;
    public static int add_credit_card_number_hint = 0x7f130030;
    public static int add_credit_card_number_title = 0x7f130031;
    public static int add_debit_card = 0x7f130032;
    /**
     * The _button_01 and _button_02 suffixes sort as text, not numbers, so the zero padding is
     * what keeps them ahead of _subtitle and _title in the list.
     */
    public static int add_email_popup_button_01 = 0x7f130033;
    public static int add_email_popup_button_02 = 0x7f130034;
    public static int add_email_popup_subtitle = 0x7f130035;
    public static int add_email_popup_title = 0x7f130036;
    public static int add_methods = 0x7f130037;
    public static int add_more_use_voucher = 0x7f130038;
    public static int add_payment_method = 0x7f130039;
    public static int add_payment_method_notificaiton = 0x7f13003a;
    public static int add_promotions = 0x7f13003b;
    public static int address = 0x7f13003c;
    public static int address_copied_to_clipboard = 0x7f13003d;
    public static int address_error = 0x7f13003e;
    public static int admin_fee = 0x7f13003f;
    public static int admin_fee_policy_title = 0x7f130040;
    public static int advance_payment_fail = 0x7f130041;
    /**
     * The agc_ names end in 64 hexadecimal characters and fill 0x42 through 0x6a, 41 IDs. Treat
     * each suffix as an opaque part of the name and reference the entry only by its full field
     * name. The suffixes are sorted as text, digits before capital letters.
     */
    public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f130042;
    public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f130043;
    public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f130044;
    public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f130045;
    public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f130046;
    public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f130047;
    public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f130048;
    public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f130049;
    public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f13004a;
    public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f13004b;
    public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f13004c;
    public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f13004d;
    public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f13004e;
    public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f13004f;
    public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f130050;
    public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f130051;
    public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f130052;
    public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f130053;
    public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f130054;
    public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f130055;
    public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f130056;
    public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f130057;
    public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f130058;
    public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f130059;
    public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f13005a;
    public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f13005b;
    public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f13005c;
    public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f13005d;
    public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f13005e;
    public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f13005f;
    public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f130060;
    public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f130061;
    public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f130062;
    public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f130063;
    public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f130064;
    public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f130065;
    public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f130066;
    public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f130067;
    public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f130068;
    public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f130069;
    public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f13006a;
    /**
     * The agc_plugin_ names follow at 0x6b through 0x91, 39 IDs, because '0' to 'F' sort before
     * 'p'. Their suffix set differs from the agc_ block. agc_plugin_20C39C… and agc_plugin_DA2F07…
     * have no agc_ counterpart, while agc_1F79AC…, agc_B9EAB7…, agc_D96112… and agc_F56D9E… have
     * no agc_plugin_ counterpart. Code that pairs the two blocks by suffix therefore finds 37
     * matches, not one for every entry.
     */
    public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f13006b;
    public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f13006c;
    public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f13006d;
    public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f13006e;
    public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f13006f;
    public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f130070;
    public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f130071;
    public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f130072;
    public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f130073;
    public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f130074;
    public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f130075;
    public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f130076;
    public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f130077;
    public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f130078;
    public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f130079;
    public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f13007a;
    public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f13007b;
    public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f13007c;
    public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f13007d;
    public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f13007e;
    public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f13007f;
    public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f130080;
    public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f130081;
    public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f130082;
    public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f130083;
    public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f130084;
    public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f130085;
    public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f130086;
    public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f130087;
    public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f130088;
    public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f130089;
    public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f13008a;
    public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f13008b;
    public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f13008c;
    public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f13008d;
    public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f13008e;
    /**
     * Only agc_plugin_DA2F07… fills the slot between the C84FA3 and E0F2A5 suffixes here. In the
     * agc_ block that gap holds agc_D96112… instead.
     */
    public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f13008f;
    public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f130090;
    public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f130091;
    /**
     * agree_and_continue at 0x92 resumes the plain lowercase names after both agc_ blocks, since
     * "agr" sorts after "agc".
     */
    public static int agree_and_continue = 0x7f130092;
    public static int agree_terms_policy_tips = 0x7f130093;
    public static int agree_to_x_buy_now_pay_later_program_x = 0x7f130094;
    public static int agreement_no = 0x7f130095;
    public static int alfamart = 0x7f130096;
    public static int alfamart_payment_code = 0x7f130097;
    public static int all = 0x7f130098;
    public static int all_loan_request_processed = 0x7f130099;
    public static int allow = 0x7f13009a;
    public static int allow_access = 0x7f13009b;
    public static int allow_atome_use_face_id = 0x7f13009c;
    public static int allow_atome_use_touch_id = 0x7f13009d;
    public static int already_paid = 0x7f13009e;
    public static int amount_details_bill_paid = 0x7f13009f;
    public static int amount_due = 0x7f1300a0;
    public static int amount_exceeds_available_balance = 0x7f1300a1;
    public static int amount_greater_than_x = 0x7f1300a2;
    public static int amount_limitation_x = 0x7f1300a3;
    public static int an_authorization_charge_one_dollar = 0x7f1300a4;
    public static int analyzing_photo = 0x7f1300a5;
    public static int android_location_applist_access_subtitle = 0x7f1300a6;
    public static int android_location_gps_access_subtitle = 0x7f1300a7;
    public static int android_location_sms_access_subtitle = 0x7f1300a8;
    /**
     * Entries from library code and app code share the one index sequence, so a name's prefix says
     * nothing about where its number falls beyond alphabetical position.
     */
    public static int androidx_startup = 0x7f1300a9;
    public static int anti_fraud_error_message_body = 0x7f1300aa;
    public static int anti_fraud_error_message_title = 0x7f1300ab;
    public static int apartment = 0x7f1300ac;
    public static int app_list_access = 0x7f1300ad;
    /**
     * app_name (0xae) and appname (0xc5) are two separate entries with different IDs, so switching
     * a call from one to the other changes which text is loaded. A lookup with an ID absent from
     * the resource table throws Resources.NotFoundException rather than returning null.
     */
    public static int app_name = 0x7f1300ae;
    public static int app_update_needed = 0x7f1300af;
    public static int app_update_needed_content = 0x7f1300b0;
    public static int app_version = 0x7f1300b1;
    /**
     * The Material components library reads this string's text as a layout behavior class name.
     * Here its value, not just its ID, must stay as that library expects.
     */
    public static int appbar_scrolling_view_behavior = 0x7f1300b2;
    public static int apple_pay = 0x7f1300b3;
    public static int apple_pay_added = 0x7f1300b4;
    public static int apple_pay_sub_title = 0x7f1300b5;
    public static int applicable_payment_method = 0x7f1300b6;
    /**
     * descriptions1 through descriptions4 hold the consecutive IDs 0xb7 to 0xba because single
     * digits sort in numeric order. Each still has to be named as its own field.
     */
    public static int applicable_payment_method_descriptions1 = 0x7f1300b7;
    public static int applicable_payment_method_descriptions2 = 0x7f1300b8;
    public static int applicable_payment_method_descriptions3 = 0x7f1300b9;
    public static int applicable_payment_method_descriptions4 = 0x7f1300ba;
    public static int applicable_shop = 0x7f1300bb;
    public static int applicable_to_all_shops = 0x7f1300bc;
    public static int applicable_to_selected_shops = 0x7f1300bd;
    public static int applicable_to_x_only = 0x7f1300be;
    public static int applist_card_management = 0x7f1300bf;
    public static int applist_mutiple_popup_button_1 = 0x7f1300c0;
    public static int applist_mutiple_popup_button_2 = 0x7f1300c1;
    public static int apply = 0x7f1300c2;
    public static int apply_for_the_physical_card_unlock = 0x7f1300c3;
    public static int apply_now = 0x7f1300c4;
    /**
     * appname sorts after applist_ and apply_ names because 'n' follows 'l' and 'l' precedes 'y'.
     * That is why it lands at 0xc5, far from app_name at 0xae, whose underscore sorts before every
     * lowercase letter.
     */
    public static int appname = 0x7f1300c5;
    public static int apr = 0x7f1300c6;
    public static int are_you_sure_delete_account = 0x7f1300c7;
    public static int are_you_unlink_apple_pay = 0x7f1300c8;
    public static int army = 0x7f1300c9;
    public static int articles_list_fragment_error_message = 0x7f1300ca;
    public static int articles_list_fragment_no_articles_found = 0x7f1300cb;
    public static int ask_request_list_failed_request_message = 0x7f1300cc;
    public static int asset_detail_page_title = 0x7f1300cd;
    public static int atome_apple_map = 0x7f1300ce;
    public static int atome_ard_ayment = 0x7f1300cf;
    /**
     * The atome_card_ names fill the rest of the class from 0xd0 on, grouped by their shared
     * prefix.
     */
    public static int atome_card_activate_card = 0x7f1300d0;
    public static int atome_card_activate_confirmation_button_text = 0x7f1300d1;
    /**
     * The _confirmation_button_text and _confirmation_cancel_button_text entries (0xd1, 0xd2) are
     * separate strings. The one with _cancel_ sorts second because 'c' follows 'b'.
     */
    public static int atome_card_activate_confirmation_cancel_button_text = 0x7f1300d2;
    public static int atome_card_activate_confirmation_desc_highlight = 0x7f1300d3;
    public static int atome_card_activate_confirmation_desc_normal = 0x7f1300d4;
    public static int atome_card_activate_confirmation_title = 0x7f1300d5;
    public static int atome_card_activate_disable_desc_highlight = 0x7f1300d6;
    public static int atome_card_activate_disable_desc_normal = 0x7f1300d7;
    public static int atome_card_activate_disable_title = 0x7f1300d8;
    public static int atome_card_activate_enable_desc_normal = 0x7f1300d9;
    public static int atome_card_activate_physical_card = 0x7f1300da;
    public static int atome_card_active_card_error = 0x7f1300db;
    /**
     * atome_card_active_physical_card_tip (0xdc) and atome_card_active_pyhsical_card_tip (0xdd)
     * differ only in spelling and are distinct entries. A lookup gets whichever text belongs to
     * the exact name it uses.
     */
    public static int atome_card_active_physical_card_tip = 0x7f1300dc;
    public static int atome_card_active_pyhsical_card_tip = 0x7f1300dd;
    public static int atome_card_active_toast = 0x7f1300de;
    public static int atome_card_agree_3 = 0x7f1300df;
    public static int atome_card_agreement_0 = 0x7f1300e0;
    public static int atome_card_agreement_in_progress = 0x7f1300e1;
    public static int atome_card_amount_details = 0x7f1300e2;
    public static int atome_card_apply_for_free = 0x7f1300e3;
    public static int atome_card_apply_sub_title = 0x7f1300e4;
    public static int atome_card_available = 0x7f1300e5;
    public static int atome_card_available_credit_limit = 0x7f1300e6;
    public static int atome_card_bills_paid = 0x7f1300e7;
    public static int atome_card_border_fee_content = 0x7f1300e8;
    public static int atome_card_border_fee_title = 0x7f1300e9;
    public static int atome_card_card_settings = 0x7f1300ea;
    /**
     * atome_card_change_pin (0xeb) and atome_card_change_pin_toast (0xec) are adjacent because the
     * shorter name is a prefix of the longer.
     */
    public static int atome_card_change_pin = 0x7f1300eb;
    public static int atome_card_change_pin_toast = 0x7f1300ec;
    public static int atome_card_confirm_mailing_address = 0x7f1300ed;
    public static int atome_card_confirm_pin = 0x7f1300ee;
    public static int atome_card_contract_item_atome = 0x7f1300ef;
    public static int atome_card_contract_item_jago = 0x7f1300f0;
    public static int atome_card_credit_limit_content = 0x7f1300f1;
    public static int atome_card_credit_limit_count = 0x7f1300f2;
    public static int atome_card_credit_limit_title = 0x7f1300f3;
    public static int atome_card_cross_border_fee = 0x7f1300f4;
    public static int atome_card_current_bill_due_date = 0x7f1300f5;
    public static int atome_card_current_bills_paid = 0x7f1300f6;
    public static int atome_card_cvv = 0x7f1300f7;
    public static int atome_card_cvv_locked_tip = 0x7f1300f8;
    /**
     * The _declaration_0 and _declaration_1 entries are 0xf9 and 0xfa. Like the numbered names
     * above, they are adjacent only through sorting.
     */
    public static int atome_card_declaration_0 = 0x7f1300f9;
    public static int atome_card_declaration_1 = 0x7f1300fa;
    public static int atome_card_delivered_in_working_days = 0x7f1300fb;
    public static int atome_card_detail_financing_agreement = 0x7f1300fc;
    /**
     * Last field, entry 0xfd (253). With the first field at 0 and one step per field, the class
     * holds 254 IDs, all sharing the 0x7f13 high half.
     */
    public static int atome_card_exchange_amount = 0x7f1300fd;
}
