/*
 * Implements Dagger's MembersInjector for MyFirebaseInstanceIDService: create wraps a provider of
 * INotificationRepository, and injectMembers takes one repository per call and assigns mRepository
 * through injectMRepository. The service requests injection in onCreate, so the field is set
 * before onMessageReceived reads it.
 */
package com.galmevio.shifu.notification.pushToTopic;

import com.galmevio.shifu.data.repository.INotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the notification store into the push service.
 */
public final class MyFirebaseInstanceIDService_MembersInjector implements MembersInjector<MyFirebaseInstanceIDService> {
  private final Provider<INotificationRepository> mRepositoryProvider;

  public MyFirebaseInstanceIDService_MembersInjector(Provider<INotificationRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<MyFirebaseInstanceIDService> create(Provider<INotificationRepository> mRepositoryProvider) {
    return new MyFirebaseInstanceIDService_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(MyFirebaseInstanceIDService instance) {
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static void injectMRepository(MyFirebaseInstanceIDService instance, INotificationRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
