/*
 * Holds one time block from the times file: its label, the labels of blocks it clashes with, and a
 * running count of courses scheduled in it.
 */
import structure.Vector;

public class Conflict{
    String a_time;
    int num_courses;
    int num_conflicts;
    Vector conflicts;

    Conflict(){
        a_time = "";
        conflicts = new Vector();
    }

    /**
     * Matches on the time label alone; the counts and the conflict list are ignored.
     */
    public boolean equals(Conflict a_conflict){
        if(a_time.equals(a_conflict.a_time)) return true;
        else return false;
    }

    public void display(){
        System.out.print(a_time+" "+num_courses + " " + num_conflicts + " ");
        for(int i=0; i<num_conflicts; i++){
            System.out.print(conflicts.elementAt(i) + " ");
        }
        System.out.println();
    }
}
