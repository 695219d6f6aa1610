/*
 * Holds two fixed keyword lists and a check for whether any keyword occurs in any of a collection
 * of texts.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class CommandKeywordMatcher {
   public static final List CAMERA_KEYWORDS;
   public static final List VIDEO_KEYWORDS;

   /**
    * Tries each keyword against each text through StringExt.containsText, with false as its last
    * argument, and stops at the first hit. An empty keyword list or an empty texts collection
    * gives false.
    */
   public static final boolean containsAnyKeyword(Collection texts, List keywords) {
      boolean found;
      if (keywords.isEmpty()) {
         found = false;
      } else {
         Iterator keywordIterator = keywords.iterator();

         search:
         while(true) {
            if (!keywordIterator.hasNext()) {
               found = false;
               break;
            }

            String keyword = (String)keywordIterator.next();
            if (texts == null || !texts.isEmpty()) {
               Iterator textIterator = texts.iterator();

               while(textIterator.hasNext()) {
                  Object item = textIterator.next();
                  CharSequence text = (CharSequence)item;
                  if (StringExt.containsText(keyword, text, false)) {
                     found = true;
                     break search;
                  }
               }
            }
         }
      }

      return found;
   }

   static {
      // CAMERA_KEYWORDS has five fixed phrases and VIDEO_KEYWORDS one, and both are built once
      // when the class loads.
      String[] cameraWords = new String[]{"\u5207\u6362\u6444\u50cf\u5934", "\u7ffb\u8f6c\u6444\u50cf\u5934", "\u5173\u95ed\u6444\u50cf\u5934", "\u6253\u5f00\u6444\u50cf\u5934", "\u5207\u6362\u5230\u8bed\u97f3\u901a\u8bdd"};
      CAMERA_KEYWORDS = ArrayUtils.listOf(cameraWords);
      VIDEO_KEYWORDS = CoroutineDelays.listOf("\u5207\u6362\u5230\u89c6\u9891\u901a\u8bdd");
   }
}
