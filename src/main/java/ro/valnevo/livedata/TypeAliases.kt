package ro.valnevo.livedata
