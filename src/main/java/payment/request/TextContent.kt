/*
 * Wraps one string as ActionArgs so text can travel as action arguments.
 */
package payment.request

class TextContent(val content: String) : ActionArgs
