package payment.request

/**
 * What a channel action is handed: CardDetails, HttpRequest or TextContent, built by their builders.
 */
interface ActionArgs
