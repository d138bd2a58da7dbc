/*
 * Checks that lift-json extracts SavedArticles from JSON strings, using the implicit formats each
 * extract call picks up. Each case builds a literal JSON document, parses it into a JValue and
 * then extracts the case class. An empty list, a full article, a null date and a missing date are
 * expected to extract, while the last case expects extraction to fail.
 */
package com.gu.identity.model

import org.scalatest.path.FreeSpec
import org.scalatest.Matchers
import net.liftweb.json._
import org.joda.time.DateTime

class SavedArticlesParsingTest extends FreeSpec with Matchers {
  /**
   * Every extract[SavedArticles] below resolves this implicit, so the case classes are mapped with
   * the shared LiftJsonConfig settings.
   */
  implicit val formats =  LiftJsonConfig.formats

  "SavedArticles json should be parsed with no articles" in {
    val json = """
        {
          "version": "1",
          "articles" : []
        }
      """

    val parsed: SavedArticles = parse(json).extract[SavedArticles]
    // An empty JSON array extracts to Nil, so the case-class equality holds only if version is "1"
    // and articles is empty.
    parsed shouldEqual SavedArticles(version = "1", articles = Nil)
  }

  "SavedArticles json should be parsed with articles" in {
    val json = """
        {
          "version": "1",
          "articles" : [
            {
              "id": "123",
              "shortUrl": "http://shorturl.example/123",
              "date": "2015-11-30T11:40:00Z",
              "read": false,
              "platform": "ios"
            }
          ]
        }
      """

    val parsed: SavedArticles = parse(json).extract[SavedArticles]
    val article = parsed.articles.head
    article.id shouldEqual "123"
    article.shortUrl shouldEqual "http://shorturl.example/123"
    // platform is compared with Some("ios"), so the JSON string is expected to land in an Option
    // field.
    article.platform shouldEqual Some("ios")
    article.read shouldBe false
    article.date shouldEqual DateTime.parse("2015-11-30T11:40:00Z")
  }

  "SavedArticles json should be parsed with an article with null date" in {
    val json = """
        {
          "version": "1",
          "articles" : [
            {
              "id": "123",
              "shortUrl": "http://shorturl.example/123",
              "date": null,
              "read": false,
              "platform": "ios"
            }
          ]
        }
      """

    // This case has no assertion and passes only if extraction throws nothing for a null date.
    parse(json).extract[SavedArticles]
  }

  "SavedArticles json should be parsed with an article with no date" in {
    val json = """
        {
          "version": "1",
          "articles" : [
            {
              "id": "123",
              "shortUrl": "http://shorturl.example/123",
              "read": false,
              "platform": "ios"
            }
          ]
        }
      """

    // Like the null case, this passes only if extraction throws nothing when the date key is
    // absent.
    parse(json).extract[SavedArticles]
  }

  "SavedArticles json should not parse with an article with an invalid date" in {
    val json = """
        {
          "version": "1",
          "articles" : [
            {
              "id": "123",
              "shortUrl": "http://shorturl.example/123",
              "date": "2015-01-01T"
              "read": false,
              "platform": "ios"
            }
          ]
        }
      """

    // intercept fails the test unless the block throws a MappingException.
    intercept[MappingException] {
      parse(json).extract[SavedArticles]
    }
  }
}
