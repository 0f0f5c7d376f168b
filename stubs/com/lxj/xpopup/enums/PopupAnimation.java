// Stand-in for XPopup (com.lxj.xpopup), which is not served here: the animation a popup is shown with.
// This stand-in shows and hides popups without animation whichever is chosen.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation,
    ScaleAlphaFromCenter,
    TranslateFromBottom
}
