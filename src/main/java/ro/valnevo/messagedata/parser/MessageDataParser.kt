package ro.valnevo.messagedata.parser

/**
 * Handed in by the app and passed on to [ro.valnevo.messagedata.MessageData.getMessage].
 */
interface MessageDataParser
