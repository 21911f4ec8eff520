package com.alnovia.auto.ace
