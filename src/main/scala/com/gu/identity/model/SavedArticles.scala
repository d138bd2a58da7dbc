/*
 * Models a versioned list of saved articles, and gives Lift JSON formats that read and write Joda
 * DateTime as UTC ISO strings without milliseconds.
 */
package com.gu.identity.model

import net.liftweb.json._
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

case class SavedArticle(id: String, shortUrl: String, date: DateTime, read: Boolean, platform: Option[String])

case class SavedArticles(version: String, articles: List[SavedArticle])

object LiftJsonConfig {
  private val dateFormat = ISODateTimeFormat.dateTimeNoMillis.withZoneUTC

  object DateTimeSerializer extends CustomSerializer[DateTime](_ => ({
    case JString(s) => dateFormat.parseDateTime(s)
    // A null or absent date decodes to null, so a parsed SavedArticle can carry a null date.
    case JNull | JNothing => null
  }, {
    case d: DateTime => JString(dateFormat.print(d))
  }))

  val formats: Formats = DefaultFormats + DateTimeSerializer
}
