package com.galmevio.shifu.data.net.api.pandaAPI.interfaces

/** Firebase side of the Panda back end, handed to the splash presenter. */
interface IFirebasePanda
