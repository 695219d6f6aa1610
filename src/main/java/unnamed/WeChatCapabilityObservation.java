/*
 * Immutable snapshot of a semantic page result and five checks made on it, compared, hashed and
 * printed as a value. Two more flags appear in hashCode and toString as constant false, so the
 * printed form has eight fields while equality uses six.
 */
package unnamed;

public final class WeChatCapabilityObservation {
   public final SemanticPageResult page;
   public final boolean targetConversationVerified;
   public final boolean searchQueryVerified;
   public final boolean contactAccepted;
   public final boolean contactsTabSelected;
   public final boolean historyVideoCallAvailable;

   public WeChatCapabilityObservation(SemanticPageResult page, boolean targetConversationVerified, boolean searchQueryVerified, boolean contactAccepted, boolean contactsTabSelected, boolean historyVideoCallAvailable) {
      this.page = page;
      this.targetConversationVerified = targetConversationVerified;
      this.searchQueryVerified = searchQueryVerified;
      this.contactAccepted = contactAccepted;
      this.contactsTabSelected = contactsTabSelected;
      this.historyVideoCallAvailable = historyVideoCallAvailable;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      outer: {
         if (this != other) {
            boolean matches;
            inner: {
               if (other instanceof WeChatCapabilityObservation) {
                  WeChatCapabilityObservation observation = (WeChatCapabilityObservation)other;
                  // page.equals is called on this side, so page must be non-null, and each boolean
                  // is compared directly.
                  if (this.page.equals(observation.page) && this.targetConversationVerified == observation.targetConversationVerified && this.searchQueryVerified == observation.searchQueryVerified && this.contactAccepted == observation.contactAccepted && this.contactsTabSelected == observation.contactsTabSelected && this.historyVideoCallAvailable == observation.historyVideoCallAvailable) {
                     matches = true;
                     break inner;
                  }
               }

               matches = false;
            }

            result = matches;
            break outer;
         }

         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Starts from 31 times the page hash and folds in each flag, in toString's order, through
      // DefaultScale.mixBoolean. The constant flags always add the same amount, so equal objects
      // still hash alike.
      int hash = this.page.hashCode() * 31;
      hash = DefaultScale.mixBoolean(hash, 31, this.targetConversationVerified);
      hash = DefaultScale.mixBoolean(hash, 31, this.searchQueryVerified);
      hash = DefaultScale.mixBoolean(hash, 31, this.contactAccepted);
      hash = DefaultScale.mixBoolean(hash, 31, this.contactsTabSelected);
      // recentVideoCallAvailable is always false
      hash = DefaultScale.mixBoolean(hash, 31, false);
      hash = DefaultScale.mixBoolean(hash, 31, this.historyVideoCallAvailable);
      // callStartedConfirmed is always false
      return Boolean.hashCode(false) + hash;
   }

   @Override
   public final String toString() {
      // Prints all eight fields, with the two constant ones shown as false.
      return "WeChatCapabilityObservation(page=" + this.page + ", targetConversationVerified=" + this.targetConversationVerified + ", searchQueryVerified=" + this.searchQueryVerified + ", contactAccepted=" + this.contactAccepted + ", contactsTabSelected=" + this.contactsTabSelected + ", recentVideoCallAvailable=false, historyVideoCallAvailable=" + this.historyVideoCallAvailable + ", callStartedConfirmed=false)";
   }
}
