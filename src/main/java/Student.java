/*
 * Holds one student registration card: id, class, how many courses are wanted, and the ordered
 * choice list filled by getCard, with numEnrolled set by Register. lessThan orders cards by id and
 * equals matches on id alone.
 */
import structure.Vector;

public class Student implements structure.Comparable{
public int student_id;
public int student_class;
public int numDesired;
public int numChoices;
public Vector student_choices;
public int numEnrolled;

Student(){
    student_id = 0;
    student_class = 0;
    numDesired = 0;
    numChoices = 0;
    student_choices = new Vector();
    numEnrolled = 0;
}

public boolean lessThan(structure.Comparable a_card){
    if(student_id < ((Student)a_card).student_id) return(true);
    else return(false);
}
public boolean equals(Student a_card){
    if(student_id == a_card.student_id) return(true);
    else return(false);
}
public void display(){
    System.out.print(student_id+" "+student_class+" "+ numDesired+
                     " " + numChoices +" " + numEnrolled + " ");
    // Prints every stored choice, which getCard keeps at numChoices entries.
    for(int i=0; i<student_choices.size(); i++){
        System.out.print(student_choices.elementAt(i) + " ");
    }
    System.out.println();
}

}
