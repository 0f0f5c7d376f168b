/*
 * Contract to check, validate and reformat input strings and to supply InputFilters.
 */
package com.briretia.core.bridge;

import android.text.InputFilter;

public interface TextInputHelper {
    public boolean isAllowed(String s) ;

    public String formatInput(String s) ;

    public boolean isValid(String s) ;

    public InputFilter[] getInputFilters() ;
}
