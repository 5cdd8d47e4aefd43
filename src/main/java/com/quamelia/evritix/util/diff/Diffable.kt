package com.quamelia.evritix.util.diff

interface Diffable {
   val id: String           // A unique id, used to tell if two elements represent the same item
   val content: String      // A serialized representation of this item used to test whether contents are the same
   /**
    * Defaults to null, so items without payloads need not override it.
    */
   val payloads: Any?       // Additional information than can be sent to the ViewHolder in the recycler view
      get() = null
}
