package com.evritix.fitnessmachinesdk.api.machine
