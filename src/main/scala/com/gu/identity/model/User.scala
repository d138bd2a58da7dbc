/*
 * Models a user whose guest status depends on password and added social links.
 */
package com.gu.identity.model

import scala.collection.mutable.ListBuffer

case class SocialLink(socialId: String, network: String)

case class User(primaryEmailAddress: String, id: String, password: Option[String] = None) {
  /**
   * Sits outside the constructor, so case-class equality and copy ignore it, and copy starts
   * empty.
   */
  val socialLinks = ListBuffer[SocialLink]()

  def isGuest: Boolean = password.isEmpty && socialLinks.isEmpty

  def addSocialLink(link: SocialLink): Unit = socialLinks += link
}
