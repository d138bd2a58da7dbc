/*
 * Checks that a User counts as a guest only while it has neither a password nor a social link.
 */
package com.gu.identity.model

import org.scalatest.path
import org.scalatest.matchers.ShouldMatchers

class UserTest extends path.FreeSpec with ShouldMatchers {

  /**
   * path.FreeSpec rebuilds this fixture for each test, so the social link added below cannot leak
   * into the other tests.
   */
  val user = User("test@mail.example", "id")

  "User is a guest user when neither password or social links are present" in {
    user.isGuest should equal(true)
  }

  "User is not a guest user when password is present" in {
    user.copy(password = Some("password")).isGuest should equal(false)
  }

  "User is not a guest user when a social link is present" in {
    // The result is discarded, so this test expects addSocialLink to change user itself.
    user.addSocialLink(SocialLink("socialId", "network"))
    user.isGuest should equal(false)
  }
}
