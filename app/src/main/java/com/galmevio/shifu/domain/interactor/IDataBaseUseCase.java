package com.galmevio.shifu.domain.interactor;

/** Database use case handed to the splash screen; the Poster flavor supplies it. */
public interface IDataBaseUseCase {
}
