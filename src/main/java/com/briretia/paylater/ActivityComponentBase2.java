package com.briretia.paylater;

import od.b_2;

/**
 * Declares no members; it only combines the listed interfaces into one type.
 */
public abstract class ActivityComponentBase2 implements b_2, td.a_2.a_3, td.b_2.d_2, vd.a_2 {
}
