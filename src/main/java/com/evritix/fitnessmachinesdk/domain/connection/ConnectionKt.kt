package com.evritix.fitnessmachinesdk.domain.connection
