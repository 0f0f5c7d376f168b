package com.briretia.paylater;

import od.e_2;

import sd.c_2;

/**
 * Declares no members; it only combines the three listed interfaces.
 */
public abstract class LifecycleComponentBase implements e_2, c_2.c_3, vd.a_2 {
}
