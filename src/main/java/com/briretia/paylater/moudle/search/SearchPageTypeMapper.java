/*
 * Turns a numeric search page type into a fixed page name string, through one shared instance.
 */
package com.briretia.paylater.moudle.search;

/**
 * Maps a search page type code to its page name.
 */
public final class SearchPageTypeMapper {
    public static final SearchPageTypeMapper INSTANCE = new SearchPageTypeMapper();

    private SearchPageTypeMapper() { }

    /**
     * Codes -1 to 4 have names. Codes 1 and 4 both give CATEGORY_PAGE, because the value set
     * before the inner tests is replaced only for 2 and 3, or reset for other codes.
     */
    public final String getPageName(int pageType) {
        String pageName;
        if (pageType != -1) {
            if (pageType != 0) {
                pageName = "CATEGORY_PAGE";
                if (pageType != 1) {
                    if (pageType != 2) {
                        if (pageType != 3) {
                            if (pageType != 4) {
                                // Reached for codes outside -1 to 4, such as 7 or -2, so an
                                // unknown code returns an empty string, never null.
                                pageName = "";
                            }
                        } else {
                            pageName = "NEARBY_PAGE";
                        }
                    } else {
                        pageName = "VOUCHER_CENTER_PAGE";
                    }
                }
            } else {
                pageName = "MY_VOUCHER_PAGE";
            }
        } else {
            pageName = "APP_HOMEPAGE";
        }
        return pageName;
    }
}
