package com.quamelia.evritix.util.diff

/**
 * EmptyDiffable should represent an empty entry
 * SHOULD ONLY BE USED TO TRACK THE SELECTED ITEM FROM LISTS
 * Use for:
 * 1. Null selected items
 * 2. No item selected
 * 3. Reset tracking of selected item to the default state
 *
 * Do not use:
 * 1. To represent any type real or fake content
 */
class EmptyDiffable : Diffable {
   /**
    * Every instance shares this id and empty content, so any two EmptyDiffables compare as the
    * same, unchanged item.
    */
   override val id: String
      get() = "-1"
   override val content: String
      get() = ""
}
