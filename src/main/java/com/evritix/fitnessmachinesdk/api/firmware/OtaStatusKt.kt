package com.evritix.fitnessmachinesdk.api.firmware
