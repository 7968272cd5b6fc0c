package ro.valnevo.messagedata

import ro.valnevo.messagedata.parser.MessageDataParser

/**
 * A message handed in by the app, resolved to its text through a [MessageDataParser].
 */
interface MessageData {
    /**
     * May return null; the text it gives depends on the parser passed in.
     */
    fun getMessage(parser: MessageDataParser): CharSequence?
}
