/*
 * Resolves the position of a barrier widget in a layout solver from the edges of the widgets it
 * references. setup links the barrier's start node to one edge node per counted child and to its
 * own widget's run nodes. When those dependencies update, onDependencyUpdated picks the smallest
 * or largest edge and adds the margin, and commit copies the result into the widget's X or Y.
 * reset clears the node so setup can run again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BarrierAnchor extends LayoutRun {
   @Override
   public final boolean canWrap() {
      return false;
   }

   @Override
   public final void setup() {
      // Only BarrierWidget instances are set up, and any other widget leaves the nodes untouched.
      LayoutWidget widget = this.widget;
      if (widget instanceof BarrierWidget) {
         this.startNode.delegateToRun = true;
         ArrayList targets = this.startNode.targets;
         BarrierWidget barrier = (BarrierWidget)widget;
         int barrierType = barrier.barrierType;
         // barrierType chooses the node type and the edge read from each child: 0 horizontal start
         // (type 4), 1 horizontal end (5), 2 vertical start (6), 3 vertical end (7). Any other
         // value leaves targets empty.
         head2: switch (barrierType) {
            case 0: {
               this.startNode.type = 4;
               int index = 0;

               while(true) {
                  if (index >= barrier.widgetCount) {
                     // The barrier's own run start and end nodes become dependents, so they are
                     // told once the barrier resolves.
                     this.addDependency(this.widget.horizontalRun.startNode);
                     this.addDependency(this.widget.horizontalRun.endNode);
                     break head2;
                  }

                  LayoutWidget child = barrier.widgets[index];
                  // A child counts unless its visibility is 8 and the barrier does not allow gone
                  // widgets.
                  if (barrier.allowsGoneWidget || child.visibility != 8) {
                     ResolutionNode node = child.horizontalRun.startNode;
                     // Linking both ways lets the child's edge notify this barrier and lets
                     // onDependencyUpdated read the edge value from targets.
                     node.dependents.add(this.startNode);
                     targets.add(node);
                  }

                  ++index;
               }
            }
            case 1: {
               this.startNode.type = 5;
               int index = 0;

               while(true) {
                  if (index >= barrier.widgetCount) {
                     this.addDependency(this.widget.horizontalRun.startNode);
                     this.addDependency(this.widget.horizontalRun.endNode);
                     break head2;
                  }

                  LayoutWidget child = barrier.widgets[index];
                  if (barrier.allowsGoneWidget || child.visibility != 8) {
                     ResolutionNode node = child.horizontalRun.endNode;
                     node.dependents.add(this.startNode);
                     targets.add(node);
                  }

                  ++index;
               }
            }
            case 2: {
               this.startNode.type = 6;
               int index = 0;

               while(true) {
                  if (index >= barrier.widgetCount) {
                     this.addDependency(this.widget.verticalRun.startNode);
                     this.addDependency(this.widget.verticalRun.endNode);
                     break head2;
                  }

                  LayoutWidget child = barrier.widgets[index];
                  if (barrier.allowsGoneWidget || child.visibility != 8) {
                     ResolutionNode node = child.verticalRun.startNode;
                     node.dependents.add(this.startNode);
                     targets.add(node);
                  }

                  ++index;
               }
            }
            case 3: {
               this.startNode.type = 7;
               int index = 0;

               while(true) {
                  if (index >= barrier.widgetCount) {
                     this.addDependency(this.widget.verticalRun.startNode);
                     this.addDependency(this.widget.verticalRun.endNode);
                     break head2;
                  }

                  LayoutWidget child = barrier.widgets[index];
                  if (barrier.allowsGoneWidget || child.visibility != 8) {
                     ResolutionNode node = child.verticalRun.endNode;
                     node.dependents.add(this.startNode);
                     targets.add(node);
                  }

                  ++index;
               }
            }
         }

      }
   }

   /**
    * Makes node a dependent of the barrier start node and adds the start node to node's targets,
    * the reverse direction of the child links.
    */
   public final void addDependency(ResolutionNode node) {
      this.startNode.dependents.add(node);
      node.targets.add(this.startNode);
   }

   @Override
   public final void commit() {
      LayoutWidget widget = this.widget;
      if (widget instanceof BarrierWidget) {
         int barrierType = ((BarrierWidget)widget).barrierType;
         // Types 0 and 1 are horizontal and write X, and every other type writes Y.
         if (barrierType != 0) {
            if (barrierType != 1) {
               widget.Y = this.startNode.value;
               return;
            }
         }

         widget.X = this.startNode.value;
      }
   }

   @Override
   public final void reset() {
      this.group = null;
      this.startNode.clearState();
   }

   // Resolves to the smallest target value for types 0 and 2, otherwise to the largest, plus the margin.
   @Override
   public final void onDependencyUpdated(ResolutionDependency dependency) {
      BarrierWidget barrier = (BarrierWidget)this.widget;
      int barrierType = barrier.barrierType;
      ArrayList targets = this.startNode.targets;
      // min starts at -1 to mean none seen yet. With targets at 10 and 30 and margin 5, type 0
      // resolves to 15 and type 1 to 35. With no targets, types 0 and 2 resolve to margin minus 1
      // and the others to margin.
      int max = 0;
      int min = -1;
      Iterator iterator = targets.iterator();

      while(iterator.hasNext()) {
         int value = ((ResolutionNode)iterator.next()).value;
         if (min == -1 || value < min) {
            min = value;
         }

         if (max < value) {
            max = value;
         }
      }

      if (barrierType != 0 && barrierType != 2) {
         this.startNode.resolve(max + barrier.margin);
         return;
      }

      this.startNode.resolve(min + barrier.margin);
   }

   public BarrierAnchor(LayoutWidget widget) {
      super(widget);
   }
}
