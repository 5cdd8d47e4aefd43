package com.evritix.fitnessmachinesdk.domain.machine
