// Stands in for androidx.activity's IntentSenderRequest as app/parcel/ParcelCreator.kt names it (its 4-value constructor is internal); it only lets that copy compile.
package e

import android.content.Intent
import android.content.IntentSender

class k_2(intentSender: IntentSender, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int)
