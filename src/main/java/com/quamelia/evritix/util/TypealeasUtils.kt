package com.quamelia.evritix.util
