package com.bellenor.view.activities
