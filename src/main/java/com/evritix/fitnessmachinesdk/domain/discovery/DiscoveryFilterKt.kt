package com.evritix.fitnessmachinesdk.domain.discovery
