package support

import androidx.room.RoomOpenHelper

/**
 * Outcome of a schema check: whether the file matched and, when not, the expected/found text.
 */
class S3ClientCompanion(isValid: Boolean, expectedFoundMsg: String?) :
    RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg)
