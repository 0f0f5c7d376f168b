package viewholder

/**
 * The interface UpdatesNumberItemViewHolder implements besides BaseViewHolder. Its callers use no
 * member of it.
 */
interface FirebaseMessagingComponentBase
