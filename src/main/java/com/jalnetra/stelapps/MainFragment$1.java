package com.jalnetra.stelapps;
