package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms
