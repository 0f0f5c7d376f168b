package gatekeeper

/**
 * Holds one named flag and its boolean value; equality compares both fields.
 */
internal data class GateKeeper(val name: String, val value: Boolean)
