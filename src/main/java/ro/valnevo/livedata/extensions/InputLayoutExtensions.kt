package ro.valnevo.livedata.extensions

import android.widget.EditText
import ro.valnevo.messagedata.MessageData
import ro.valnevo.messagedata.parser.MessageDataParser

/**
 *  Update the error of this edit text with this [errorData], sending null will hide the error
 */
fun EditText.setEditTextError(
    errorData: MessageData?,
    parser: MessageDataParser,
) {
    // The message is resolved through the parser, and the error is shown exactly when errorData is
    // non-null.
    setEditTextError(
        errorData?.getMessage(parser),
        errorData != null
    )
}

/**
 *  Show the given error message on this edit text, or clear the error when [showError] is false
 */
fun EditText.setEditTextError(
    errorMessage: CharSequence? = null,
    showError: Boolean = errorMessage != null,
) {
    // With showError true and a null message, the error is cleared anyway.
    if (showError)
        error = errorMessage
    else
        error = null
}
