package com.fendavio.app.nextgen.adapters.userProfileAdapter

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The options of a profile spinner field, as their display strings in the given order.
 */
class CustomSpinnerAdapter(context: Context, resource: Int, items: MutableList<String>) :
    ArrayAdapter<String>(context, resource, items)
