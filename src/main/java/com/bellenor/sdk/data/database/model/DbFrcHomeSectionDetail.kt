package com.bellenor.sdk.data.database.model
