/*
 * Carries an error code, a message, and whether parsing threw an exception.
 */
package campaign

internal data class CampaignError(val code: Int, val message: String, val hasParsingException: Boolean)
