package com.quamelia.evritix.ui.filter.arch
