package com.evritix.fitnessmachinesdk.domain.workout
