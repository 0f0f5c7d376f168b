/*
 * Declares an empty abstract type with no fields or methods, so it cannot be instantiated
 * directly.
 */
package com.hjq.toast;

public abstract class CampaignConditions {
}
