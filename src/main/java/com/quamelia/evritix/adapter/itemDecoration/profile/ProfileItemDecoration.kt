package com.quamelia.evritix.adapter.itemDecoration.profile

import com.quamelia.evritix.adapter.itemDecoration.ItemDecoration

/**
 * Pads every cell of a profile grid of columns columns by padding on all sides, keeping the columns
 * equal in width. ProfileBorderDecoration draws its lines along the padded bounds.
 */
class ProfileItemDecoration(padding: Int, columns: Int) :
    ItemDecoration(columns, padding, true, true, true)
