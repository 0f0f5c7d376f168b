/*
 * Activity-result contract that opens a phone-number picker and reads the chosen entry's display
 * name and number from the returned URI. createIntent limits ACTION_PICK to phone items and
 * ignores its input. parseResult then queries with the context given to the constructor, not the
 * one passed to createIntent.
 */
package com.briretia.paylater.widget.webview.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import androidx.activity.result.contract.ActivityResultContract
import timber.log.Timber

class PickContact(private val context: Context) :
  ActivityResultContract<Void?, Map<String, String?>>() {

  override fun createIntent(context: Context, input: Void?): Intent {
    return Intent(Intent.ACTION_PICK).apply {
      type = CommonDataKinds.Phone.CONTENT_TYPE
    }
  }

  override fun parseResult(resultCode: Int, intent: Intent?): Map<String, String?> {
    // A cancelled pick or missing data gives an empty map; otherwise the map always has both
    // "name" and "number" keys, and either value may be null.
    return if (intent != null && resultCode == Activity.RESULT_OK) queryContact(intent.data) else emptyMap()
  }

  private fun queryContact(data: Uri?): Map<String, String?> {
    if (data == null) {
      return emptyMap()
    }
    var cursor: Cursor? = null
    var name: String? = null
    var number: String? = null
    try {
      cursor = context.contentResolver.query(data, null, null, null, null)
      // Only the first row is read; a query or column error is logged and leaves the values null,
      // and the cursor is closed in every case.
      if (cursor != null && cursor.moveToFirst()) {
        val phoneIdx = cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER)
        val nameIdx = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
        number = cursor.getString(phoneIdx)
        name = cursor.getString(nameIdx)
      }
    } catch (e: Exception) {
      Timber.e(e)
    } finally {
      cursor?.close()
    }
    return mapOf("name" to name, "number" to number)
  }
}
